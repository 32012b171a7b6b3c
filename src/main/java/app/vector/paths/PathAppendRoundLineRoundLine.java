package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendRoundLineRoundLine {

    /**
     * Appends four single-argument calls alternating verticalLineTo and horizontalLineToRelative, in this order.
     */
    public static void appendSegments(PathBuilder pb, float r11X, float l12Y, float r23X, float l25Y) {
        pb.verticalLineTo(r11X);
        pb.horizontalLineToRelative(l12Y);
        pb.verticalLineTo(r23X);
        pb.horizontalLineToRelative(l25Y);
    }
}
