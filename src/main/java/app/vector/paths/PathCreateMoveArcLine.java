package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCreateMoveArcLine {

    /**
     * Returns a new builder after moveTo and moveToRelative, each taking one argument pair.
     */
    public static PathBuilder createPath(float m1X, float m1Y, float a2X, float l2Y) {
        final PathBuilder pb = new PathBuilder();
        pb.moveTo(m1X, m1Y);
        pb.moveToRelative(a2X, l2Y);
        return pb;
    }
}
