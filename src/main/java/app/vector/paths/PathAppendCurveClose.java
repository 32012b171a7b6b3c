/*
 * Mutates the caller's builder: lineToRelative with the first pair, then close(), then moveTo with
 * the last pair.
 */
package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendCurveClose {

    public static void appendSegments(PathBuilder pb, float c1X, float c1Y, float c23X, float c25Y) {
        pb.lineToRelative(c1X, c1Y);
        pb.close();
        pb.moveTo(c23X, c25Y);
    }
}
