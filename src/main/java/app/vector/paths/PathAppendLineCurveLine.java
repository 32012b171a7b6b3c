package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendLineCurveLine {

    /**
     * Appends four single-argument calls alternating horizontalLineTo and verticalLineToRelative on the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float l1X, float c12Y, float c23X, float l25Y) {
        pb.horizontalLineTo(l1X);
        pb.verticalLineToRelative(c12Y);
        pb.horizontalLineTo(c23X);
        pb.verticalLineToRelative(l25Y);
    }
}
