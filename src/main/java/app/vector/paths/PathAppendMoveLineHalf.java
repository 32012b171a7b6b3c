package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendMoveLineHalf {

    /**
     * The first two arguments go to moveTo as a pair, then one each.
     */
    public static void appendSegments(PathBuilder pb, float m1X, float l12Y, float h23X, float l25Y) {
        pb.moveTo(m1X, l12Y);
        pb.verticalLineToRelative(h23X);
        pb.horizontalLineTo(l25Y);
    }
}
