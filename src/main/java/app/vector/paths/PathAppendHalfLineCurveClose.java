package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendHalfLineCurveClose {

    /**
     * Appends four single-argument calls, then c(), all on the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float h1X, float l12Y, float c23X, float c25Y) {
        pb.h((float)h1X);
        pb.t((float)l12Y);
        pb.h((float)c23X);
        pb.t((float)c25Y);
        pb.c();
    }
}
