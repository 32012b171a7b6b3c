/*
 * Mutates the caller's builder: lineTo with the first pair, then horizontalLineToRelative and
 * verticalLineTo take one argument each.
 */
package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendArcHalfRound {

    public static void appendSegments(PathBuilder pb, float a1X, float a1Y, float c23X, float c25Y) {
        pb.lineTo(a1X, a1Y);
        pb.horizontalLineToRelative(c23X);
        pb.verticalLineTo(c25Y);
    }
}
