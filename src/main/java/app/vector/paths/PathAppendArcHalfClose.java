package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendArcHalfClose {

    /**
     * Mutates the caller's builder: lineTo with a pair, horizontalLineToRelative with one value, then close().
     */
    public static void appendSegments(PathBuilder pb, float a1X, float a1Y, float h23X) {
        pb.lineTo(a1X, a1Y);
        pb.horizontalLineToRelative(h23X);
        pb.close();
    }
}
