package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendCurveLineCurve {

    /**
     * Appends three single-argument calls, verticalLineToRelative, horizontalLineTo, verticalLineToRelative, to the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float c11X, float l12Y, float c23X) {
        pb.verticalLineToRelative(c11X);
        pb.horizontalLineTo(l12Y);
        pb.verticalLineToRelative(c23X);
    }
}
