package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendCurveHalfCurveHalf {

    /**
     * Appends four single-argument calls alternating verticalLineToRelative and horizontalLineToRelative, in this order.
     */
    public static void appendSegments(PathBuilder pb, float c12X, float h12Y, float c23X, float h25Y) {
        pb.verticalLineToRelative(c12X);
        pb.horizontalLineToRelative(h12Y);
        pb.verticalLineToRelative(c23X);
        pb.horizontalLineToRelative(h25Y);
    }
}
