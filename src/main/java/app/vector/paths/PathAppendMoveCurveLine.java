package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendMoveCurveLine {

    /**
     * The first two arguments go to lineToRelative together, then verticalLineToRelative and horizontalLineTo singly.
     */
    public static void appendSegments(PathBuilder pb, float m1X, float c12Y, float c33X, float l33Y) {
        pb.lineToRelative(m1X, c12Y);
        pb.verticalLineToRelative(c33X);
        pb.horizontalLineTo(l33Y);
    }
}
