package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendCurveLineCurveLine {

    /**
     * Appends four single-argument calls alternating verticalLineToRelative and horizontalLineTo on the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float c11X, float l13Y, float c22X, float l24Y) {
        pb.verticalLineToRelative(c11X);
        pb.horizontalLineTo(l13Y);
        pb.verticalLineToRelative(c22X);
        pb.horizontalLineTo(l24Y);
    }
}
