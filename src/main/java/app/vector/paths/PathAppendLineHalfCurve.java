/*
 * Appends three single-argument calls, horizontalLineTo, verticalLineToRelative,
 * horizontalLineToRelative, to the caller's builder in this order.
 */
package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendLineHalfCurve {

    public static void appendSegments(PathBuilder pb, float l1X, float h12Y, float c23X) {
        pb.horizontalLineTo(l1X);
        pb.verticalLineToRelative(h12Y);
        pb.horizontalLineToRelative(c23X);
    }
}
