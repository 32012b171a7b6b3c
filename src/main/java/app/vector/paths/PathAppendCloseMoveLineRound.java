package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendCloseMoveLineRound {

    /**
     * Calls close() before moveTo, so moveTo follows it on the same builder.
     */
    public static void appendSegments(PathBuilder pb, float m1X, float m1Y, float l22X, float r24Y) {
        pb.close();
        pb.moveTo(m1X, m1Y);
        pb.horizontalLineTo(l22X);
        pb.verticalLineTo(r24Y);
    }
}
