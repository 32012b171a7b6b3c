package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendHalfCurveHalf {

    /**
     * Appends three single-argument calls, horizontalLineToRelative then verticalLineToRelative then horizontalLineToRelative, to the given builder.
     */
    public static void appendSegments(PathBuilder pb, float h1X, float c12Y, float h23X) {
        pb.horizontalLineToRelative(h1X);
        pb.verticalLineToRelative(c12Y);
        pb.horizontalLineToRelative(h23X);
    }
}
