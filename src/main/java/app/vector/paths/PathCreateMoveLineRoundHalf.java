package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCreateMoveLineRoundHalf {

    /**
     * Returns a new builder after four calls; the first two arguments form one pair for moveTo.
     */
    public static PathBuilder createPath(float m1X, float m1Y, float l2X, float r2Y, float h2X) {
        final PathBuilder pb = new PathBuilder();
        pb.moveTo(m1X, m1Y);
        pb.horizontalLineTo(l2X);
        pb.verticalLineTo(r2Y);
        pb.horizontalLineToRelative(h2X);
        return pb;
    }
}
