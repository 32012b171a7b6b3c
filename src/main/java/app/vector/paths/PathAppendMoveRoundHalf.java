package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendMoveRoundHalf {

    /**
     * First two arguments go to lineTo together; then verticalLineTo and horizontalLineToRelative take one each.
     */
    public static void appendSegments(PathBuilder pb, float m1X, float r1Y, float r23X, float h25Y) {
        pb.lineTo(m1X, r1Y);
        pb.verticalLineTo(r23X);
        pb.horizontalLineToRelative(h25Y);
    }
}
