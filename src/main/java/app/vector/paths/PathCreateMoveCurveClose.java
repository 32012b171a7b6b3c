package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCreateMoveCurveClose {

    /**
     * Returns a new builder with three calls applied in order, each argument passed through
     * unchanged.
     */
    public static PathBuilder createPath(float m1X, float m1Y, float c2X, float c2Y, float c35Y) {
        final PathBuilder pb = new PathBuilder();
        pb.moveTo((float)m1X, (float)m1Y);
        pb.lineToRelative((float)c2X, (float)c2Y);
        pb.verticalLineTo((float)c35Y);
        return pb;
    }
}
