package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendArcCurveRound {

    /**
     * First two arguments go to lineTo together; then verticalLineToRelative and horizontalLineToRelative take one each.
     */
    public static void appendSegments(PathBuilder pb, float a1X, float c12Y, float a23X, float r25X) {
        pb.lineTo(a1X, c12Y);
        pb.verticalLineToRelative(a23X);
        pb.horizontalLineToRelative(r25X);
    }
}
