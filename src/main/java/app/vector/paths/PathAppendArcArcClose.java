package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendArcArcClose {

    /**
     * Applies lineTo twice with argument pairs in order, then close(), on the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float a1X, float a1Y, float a22X, float a2Y) {
        pb.lineTo(a1X, a1Y);
        pb.lineTo(a22X, a2Y);
        pb.close();
    }
}
