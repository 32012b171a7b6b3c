package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendMoveHalfCurve {

    /**
     * The first two arguments go to lineTo as a pair; the others go singly.
     */
    public static void appendSegments(PathBuilder pb, float m1X, float a2Y, float h23X, float l25Y) {
        pb.lineTo(m1X, a2Y);
        pb.horizontalLineToRelative(h23X);
        pb.verticalLineToRelative(l25Y);
    }
}
