package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCreateMoveCurveArc {

    /**
     * Returns a new builder after moveTo, horizontalLineTo, and lineTo with the last two arguments together.
     */
    public static PathBuilder createPath(float m1X, float m1Y, float c2X, float l2Y, float a23X) {
        final PathBuilder pb = new PathBuilder();
        pb.moveTo(m1X, m1Y);
        pb.horizontalLineTo(c2X);
        pb.lineTo(l2Y, a23X);
        return pb;
    }
}
