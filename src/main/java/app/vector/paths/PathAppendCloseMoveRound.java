package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendCloseMoveRound {

    /**
     * Calls close() before moveTo, then horizontalLineToRelative, all on the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float m1X, float m1Y, float r2X) {
        pb.close();
        pb.moveTo(m1X, m1Y);
        pb.horizontalLineToRelative(r2X);
    }
}
