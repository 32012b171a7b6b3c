package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendLineCurveLine {

    /**
     * Appends four single-argument calls alternating g and t on the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float l1X, float c12Y, float c23X, float l25Y) {
        pb.horizontalLineTo((float)l1X);
        pb.verticalLineToRelative((float)c12Y);
        pb.horizontalLineTo((float)c23X);
        pb.verticalLineToRelative((float)l25Y);
    }
}
