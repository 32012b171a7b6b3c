package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCreateMoveCurveHalfCurve {

    /**
     * Returns a new builder; after moveTo with a pair, three single-argument calls follow.
     */
    public static PathBuilder createPath(float m1X, float m1Y, float c2X, float h2Y, float c35X) {
        final PathBuilder pb = new PathBuilder();
        pb.moveTo(m1X, m1Y);
        pb.verticalLineToRelative(c2X);
        pb.horizontalLineToRelative(h2Y);
        pb.verticalLineToRelative(c35X);
        return pb;
    }
}
