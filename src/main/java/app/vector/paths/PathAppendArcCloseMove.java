package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendArcCloseMove {

    /**
     * Calls i with a pair, then c(), then k with the last two arguments.
     */
    public static void appendSegments(PathBuilder pb, float m1X, float a1Y, float c23X, float c2Y) {
        pb.lineTo(m1X, a1Y);
        pb.close();
        pb.moveTo(c23X, c2Y);
    }
}
