package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendCloseMoveRoundLine {

    /**
     * Calls close() first, before the pair passed to moveTo and two single-argument calls.
     */
    public static void appendSegments(PathBuilder pb, float m1X, float m1Y, float r12X, float l23Y) {
        pb.close();
        pb.moveTo(m1X, m1Y);
        pb.verticalLineTo(r12X);
        pb.horizontalLineTo(l23Y);
    }
}
