package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendHalfCurveHalf {

    /**
     * Appends three single-argument calls, h then t then h, to the given builder.
     */
    public static void appendSegments(PathBuilder pb, float h1X, float c12Y, float h23X) {
        pb.horizontalLineToRelative((float)h1X);
        pb.verticalLineToRelative((float)c12Y);
        pb.horizontalLineToRelative((float)h23X);
    }
}
