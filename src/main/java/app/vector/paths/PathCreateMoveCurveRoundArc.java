package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCreateMoveCurveRoundArc {

    /**
     * Returns a new builder after moveTo with a pair, then verticalLineToRelative, horizontalLineToRelative and verticalLineTo singly.
     */
    public static PathBuilder createPath(float m1X, float m1Y, float c2X, float h2Y, float a35X) {
        final PathBuilder pb = new PathBuilder();
        pb.moveTo(m1X, m1Y);
        pb.verticalLineToRelative(c2X);
        pb.horizontalLineToRelative(h2Y);
        pb.verticalLineTo(a35X);
        return pb;
    }
}
