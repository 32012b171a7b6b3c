package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCreateMoveCurveHalf {

    /**
     * Returns a new builder with three calls applied in order; callers append further calls
     * themselves.
     */
    public static PathBuilder createPath(float m1X, float m1Y, float c2X, float c2Y, float h35X) {
        final PathBuilder pb = new PathBuilder();
        pb.moveTo((float)m1X, (float)m1Y);
        pb.lineToRelative((float)c2X, (float)c2Y);
        pb.horizontalLineToRelative((float)h35X);
        return pb;
    }
}
