package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCreateMoveArcCurveHalf {

    /**
     * Returns a new builder after moveTo and lineToRelative, each taking one argument pair.
     */
    public static PathBuilder createPath(float m1X, float m1Y, float a2X, float a2Y) {
        final PathBuilder pb = new PathBuilder();
        pb.moveTo(m1X, m1Y);
        pb.lineToRelative(a2X, a2Y);
        return pb;
    }
}
