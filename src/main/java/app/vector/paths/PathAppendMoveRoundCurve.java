/*
 * Mutates the caller's builder: verticalLineTo, close(), moveTo with the middle pair, then
 * verticalLineTo with the last argument.
 */
package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendMoveRoundCurve {

    public static void appendSegments(PathBuilder pb, float m1X, float r1Y, float c23X, float c25Y) {
        pb.verticalLineTo(m1X);
        pb.close();
        pb.moveTo(r1Y, c23X);
        pb.verticalLineTo(c25Y);
    }
}
