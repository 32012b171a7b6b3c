package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendMoveCurveRound2 {

    /**
     * First two arguments go to moveTo together; then verticalLineToRelative and horizontalLineToRelative take one each.
     */
    public static void appendSegments(PathBuilder pb, float m1X, float c11Y, float r22X, float c24Y) {
        pb.moveTo(m1X, c11Y);
        pb.verticalLineToRelative(r22X);
        pb.horizontalLineToRelative(c24Y);
    }
}
