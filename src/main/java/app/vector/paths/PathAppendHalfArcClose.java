package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendHalfArcClose {

    /**
     * Mutates the caller's builder: horizontalLineToRelative, then lineTo with a pair, then close().
     */
    public static void appendSegments(PathBuilder pb, float h1X, float a2Y, float a23X) {
        pb.horizontalLineToRelative(h1X);
        pb.lineTo(a2Y, a23X);
        pb.close();
    }
}
