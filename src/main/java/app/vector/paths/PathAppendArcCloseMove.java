package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendArcCloseMove {

    /**
     * Calls lineTo with a pair, then close(), then moveTo with the last two arguments.
     */
    public static void appendSegments(PathBuilder pb, float m1X, float a1Y, float c23X, float c2Y) {
        pb.lineTo(m1X, a1Y);
        pb.close();
        pb.moveTo(c23X, c2Y);
    }
}
