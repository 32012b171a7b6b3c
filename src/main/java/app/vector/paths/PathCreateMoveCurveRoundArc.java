package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCreateMoveCurveRoundArc {

    /**
     * Returns a new builder after k with a pair, then t, h and s singly.
     */
    public static PathBuilder createPath(float m1X, float m1Y, float c2X, float h2Y, float a35X) {
        final PathBuilder pb = new PathBuilder();
        pb.moveTo((float)m1X, (float)m1Y);
        pb.verticalLineToRelative((float)c2X);
        pb.horizontalLineToRelative((float)h2Y);
        pb.verticalLineTo((float)a35X);
        return pb;
    }
}
