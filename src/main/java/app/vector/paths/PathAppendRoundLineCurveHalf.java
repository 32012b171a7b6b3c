package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendRoundLineCurveHalf {

    /**
     * Appends four single-argument calls, verticalLineTo, horizontalLineTo, verticalLineToRelative, horizontalLineToRelative, to the caller's builder in order.
     */
    public static void appendSegments(PathBuilder pb, float r1X, float l1Y, float c23X, float h24Y) {
        pb.verticalLineTo(r1X);
        pb.horizontalLineTo(l1Y);
        pb.verticalLineToRelative(c23X);
        pb.horizontalLineToRelative(h24Y);
    }
}
