package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendCurveHalfCurve {

    /**
     * Appends three single-argument calls, verticalLineToRelative, horizontalLineToRelative, verticalLineToRelative, to the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float c13X, float c12Y, float c25X) {
        pb.verticalLineToRelative(c13X);
        pb.horizontalLineToRelative(c12Y);
        pb.verticalLineToRelative(c25X);
    }
}
