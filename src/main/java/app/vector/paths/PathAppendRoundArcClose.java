package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendRoundArcClose {

    /**
     * Mutates the caller's builder; the second and third arguments go to lineTo together.
     */
    public static void appendSegments(PathBuilder pb, float r1X, float a2Y, float a23Y) {
        pb.verticalLineTo(r1X);
        pb.lineTo(a2Y, a23Y);
        pb.close();
    }
}
