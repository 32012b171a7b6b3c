package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendMoveCurveLine {

    /**
     * The first two arguments go to j together, then t and g singly.
     */
    public static void appendSegments(PathBuilder pb, float m1X, float c12Y, float c33X, float l33Y) {
        pb.lineToRelative((float)m1X, (float)c12Y);
        pb.verticalLineToRelative((float)c33X);
        pb.horizontalLineTo((float)l33Y);
    }
}
