package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendHalfRoundLineCurve {

    /**
     * Appends four single-argument calls, h, s, g, t, to the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float h1X, float r1Y, float l12X, float c12Y) {
        pb.horizontalLineToRelative((float)h1X);
        pb.verticalLineTo((float)r1Y);
        pb.horizontalLineTo((float)l12X);
        pb.verticalLineToRelative((float)c12Y);
    }
}
