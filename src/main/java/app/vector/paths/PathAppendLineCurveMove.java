/*
 * Mutates the caller's builder: horizontalLineTo and verticalLineToRelative take one argument
 * each, then lineToRelative takes the last pair.
 */
package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendLineCurveMove {

    public static void appendSegments(PathBuilder pb, float l1X, float c12Y, float c23X, float c25Y) {
        pb.horizontalLineTo(l1X);
        pb.verticalLineToRelative(c12Y);
        pb.lineToRelative(c23X, c25Y);
    }
}
