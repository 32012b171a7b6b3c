package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendHalfArcHalfClose {

    /**
     * The second and third arguments go to i together, between two h calls; c() ends.
     */
    public static void appendSegments(PathBuilder pb, float h1X, float a1Y, float h23X, float a2Y) {
        pb.horizontalLineToRelative((float)h1X);
        pb.lineTo((float)a1Y, (float)h23X);
        pb.horizontalLineToRelative((float)a2Y);
        pb.close();
    }
}
