package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendHalfArcHalfClose {

    /**
     * The second and third arguments go to lineTo together, between two horizontalLineToRelative calls; close() ends.
     */
    public static void appendSegments(PathBuilder pb, float h1X, float a1Y, float h23X, float a2Y) {
        pb.horizontalLineToRelative(h1X);
        pb.lineTo(a1Y, h23X);
        pb.horizontalLineToRelative(a2Y);
        pb.close();
    }
}
