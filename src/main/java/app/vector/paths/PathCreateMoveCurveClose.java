/*
 * Returns a new builder after moveTo with the first pair, lineToRelative with the second pair,
 * then verticalLineTo with the last argument.
 */
package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCreateMoveCurveClose {

    public static PathBuilder createPath(float m1X, float m1Y, float c2X, float c2Y, float c35Y) {
        final PathBuilder pb = new PathBuilder();
        pb.moveTo(m1X, m1Y);
        pb.lineToRelative(c2X, c2Y);
        pb.verticalLineTo(c35Y);
        return pb;
    }
}
