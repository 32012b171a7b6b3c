package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendCurveLineRoundLine {

    /**
     * Appends four single-argument calls, verticalLineToRelative, horizontalLineTo, verticalLineTo, horizontalLineTo, to the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float c11X, float l12Y, float r22X, float l23Y) {
        pb.verticalLineToRelative(c11X);
        pb.horizontalLineTo(l12Y);
        pb.verticalLineTo(r22X);
        pb.horizontalLineTo(l23Y);
    }
}
