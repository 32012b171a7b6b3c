package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendMoveRoundCurveClose {

    /**
     * Mutates the given builder: lineTo with a pair, horizontalLineToRelative, verticalLineToRelative, then close().
     */
    public static void appendSegments(PathBuilder pb, float m1X, float r1Y, float r23X, float c25Y) {
        pb.lineTo(m1X, r1Y);
        pb.horizontalLineToRelative(r23X);
        pb.verticalLineToRelative(c25Y);
        pb.close();
    }
}
