package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendCurveMoveCurve {

    /**
     * The second and third arguments go to lineTo as a pair, between two verticalLineToRelative calls.
     */
    public static void appendSegments(PathBuilder pb, float c12X, float m12Y, float c23X, float c25Y) {
        pb.verticalLineToRelative(c12X);
        pb.lineTo(m12Y, c23X);
        pb.verticalLineToRelative(c25Y);
    }
}
