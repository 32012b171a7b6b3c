/*
 * Returns a new builder after moveTo with the first argument pair and lineTo with the second pair.
 */
package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCreateMoveArc {

    public static PathBuilder createPath(float m1X, float m1Y, float a2X, float a2Y) {
        final PathBuilder pb = new PathBuilder();
        pb.moveTo(m1X, m1Y);
        pb.lineTo(a2X, a2Y);
        return pb;
    }
}
