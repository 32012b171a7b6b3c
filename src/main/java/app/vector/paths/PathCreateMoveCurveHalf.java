/*
 * Returns a new builder after moveTo with the first pair, lineToRelative with the second, then
 * horizontalLineToRelative with the last argument.
 */
package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCreateMoveCurveHalf {

    public static PathBuilder createPath(float m1X, float m1Y, float c2X, float c2Y, float h35X) {
        final PathBuilder pb = new PathBuilder();
        pb.moveTo(m1X, m1Y);
        pb.lineToRelative(c2X, c2Y);
        pb.horizontalLineToRelative(h35X);
        return pb;
    }
}
