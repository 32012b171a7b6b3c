package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendMoveLineCurve {

    /**
     * First two arguments go to moveTo together; horizontalLineTo and verticalLineToRelative take one each.
     */
    public static void appendSegments(PathBuilder pb, float m1X, float l12Y, float l33X, float c35Y) {
        pb.moveTo(m1X, l12Y);
        pb.horizontalLineTo(l33X);
        pb.verticalLineToRelative(c35Y);
    }
}
