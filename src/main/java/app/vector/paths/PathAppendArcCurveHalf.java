package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendArcCurveHalf {

    /**
     * First two arguments go to lineTo together, then verticalLineToRelative and horizontalLineTo take one each.
     */
    public static void appendSegments(PathBuilder pb, float a1X, float a2Y, float c23X, float h25Y) {
        pb.lineTo(a1X, a2Y);
        pb.verticalLineToRelative(c23X);
        pb.horizontalLineTo(h25Y);
    }
}
