package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendHalfArcClose {

    /**
     * Mutates the caller's builder: h, then i with a pair, then c().
     */
    public static void appendSegments(PathBuilder pb, float h1X, float a2Y, float a23X) {
        pb.horizontalLineToRelative(h1X);
        pb.lineTo(a2Y, a23X);
        pb.close();
    }
}
