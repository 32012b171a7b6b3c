package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCreateMoveRoundHalf {

    /**
     * Returns a new builder after moveTo with a pair and one horizontalLineToRelative call.
     */
    public static PathBuilder createPath(float m1X, float m1Y, float r2X) {
        final PathBuilder pb = new PathBuilder();
        pb.moveTo(m1X, m1Y);
        pb.horizontalLineToRelative(r2X);
        return pb;
    }
}
