package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendHalfRoundLineCurve {

    /**
     * Appends four single-argument calls, horizontalLineToRelative, verticalLineTo, horizontalLineTo, verticalLineToRelative, to the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float h1X, float r1Y, float l12X, float c12Y) {
        pb.horizontalLineToRelative(h1X);
        pb.verticalLineTo(r1Y);
        pb.horizontalLineTo(l12X);
        pb.verticalLineToRelative(c12Y);
    }
}
