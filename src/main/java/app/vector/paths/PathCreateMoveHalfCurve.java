package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCreateMoveHalfCurve {

    /**
     * Returns a new builder after moveTo with a pair, then horizontalLineToRelative and verticalLineToRelative singly.
     */
    public static PathBuilder createPath(float m1X, float m1Y, float h2X, float c2Y) {
        final PathBuilder pb = new PathBuilder();
        pb.moveTo(m1X, m1Y);
        pb.horizontalLineToRelative(h2X);
        pb.verticalLineToRelative(c2Y);
        return pb;
    }
}
