package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendMoveRoundClose {

    /**
     * Mutates the caller's builder: lineTo with a pair, verticalLineTo with one argument, then close().
     */
    public static void appendSegments(PathBuilder pb, float m1X, float a1Y, float r23X) {
        pb.lineTo(m1X, a1Y);
        pb.verticalLineTo(r23X);
        pb.close();
    }
}
