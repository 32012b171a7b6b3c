package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendMoveHalfCurveLine {

    /**
     * The first two arguments go to moveTo as a pair, then horizontalLineToRelative and verticalLineToRelative.
     */
    public static void appendSegments(PathBuilder pb, float m1X, float h11Y, float c22X, float l24Y) {
        pb.moveTo(m1X, h11Y);
        pb.horizontalLineToRelative(c22X);
        pb.verticalLineToRelative(l24Y);
    }
}
