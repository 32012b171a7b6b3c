package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendCloseMoveLineRound {

    /**
     * Calls c() before k, so k follows it on the same builder.
     */
    public static void appendSegments(PathBuilder pb, float m1X, float m1Y, float l22X, float r24Y) {
        pb.c();
        pb.k((float)m1X, (float)m1Y);
        pb.g((float)l22X);
        pb.s((float)r24Y);
    }
}
