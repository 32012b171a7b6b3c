package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCreateMoveArcHalf {

    /**
     * Returns a new builder after moveTo and lineTo with pairs, then one horizontalLineToRelative call.
     */
    public static PathBuilder createPath(float m1X, float m1Y, float a2X, float a2Y, float h23H) {
        final PathBuilder pb = new PathBuilder();
        pb.moveTo(m1X, m1Y);
        pb.lineTo(a2X, a2Y);
        pb.horizontalLineToRelative(h23H);
        return pb;
    }
}
