package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendCurveLineRoundLine {

    /**
     * Appends four single-argument calls, t, g, s, g, to the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float c11X, float l12Y, float r22X, float l23Y) {
        pb.verticalLineToRelative((float)c11X);
        pb.horizontalLineTo((float)l12Y);
        pb.verticalLineTo((float)r22X);
        pb.horizontalLineTo((float)l23Y);
    }
}
