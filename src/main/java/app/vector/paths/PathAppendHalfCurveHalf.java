package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendHalfCurveHalf {

    /**
     * Appends three single-argument calls, h then t then h, to the given builder.
     */
    public static void appendSegments(PathBuilder pb, float h1X, float c12Y, float h23X) {
        pb.h((float)h1X);
        pb.t((float)c12Y);
        pb.h((float)h23X);
    }
}
