package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendMoveLineRound {

    /**
     * The first two arguments go to lineToRelative together, then horizontalLineTo and verticalLineTo singly.
     */
    public static void appendSegments(PathBuilder pb, float m1X, float l11Y, float l22X, float r24Y) {
        pb.lineToRelative(m1X, l11Y);
        pb.horizontalLineTo(l22X);
        pb.verticalLineTo(r24Y);
    }
}
