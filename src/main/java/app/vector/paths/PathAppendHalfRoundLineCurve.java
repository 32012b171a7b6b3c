package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendHalfRoundLineCurve {

    /**
     * Appends four single-argument calls, h, s, g, t, to the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float h1X, float r1Y, float l12X, float c12Y) {
        pb.h((float)h1X);
        pb.s((float)r1Y);
        pb.g((float)l12X);
        pb.t((float)c12Y);
    }
}
