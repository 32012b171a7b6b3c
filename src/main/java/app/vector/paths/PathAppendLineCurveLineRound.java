package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendLineCurveLineRound {

    /**
     * Appends four single-argument calls, horizontalLineTo, verticalLineToRelative, horizontalLineTo, verticalLineTo, to the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float l11X, float c12Y, float l23X, float r22Y) {
        pb.horizontalLineTo(l11X);
        pb.verticalLineToRelative(c12Y);
        pb.horizontalLineTo(l23X);
        pb.verticalLineTo(r22Y);
    }
}
