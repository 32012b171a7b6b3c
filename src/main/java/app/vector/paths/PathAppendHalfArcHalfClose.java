package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendHalfArcHalfClose {

    /**
     * The second and third arguments go to i together, between two h calls; c() ends.
     */
    public static void appendSegments(PathBuilder pb, float h1X, float a1Y, float h23X, float a2Y) {
        pb.h((float)h1X);
        pb.i((float)a1Y, (float)h23X);
        pb.h((float)a2Y);
        pb.c();
    }
}
