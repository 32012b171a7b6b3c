package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendRoundCurveClose {

    /**
     * Mutates the caller's builder; the last two arguments are passed together to lineToRelative.
     */
    public static void appendSegments(PathBuilder pb, float r1X, float c23Y, float c25X) {
        pb.horizontalLineToRelative(r1X);
        pb.lineToRelative(c23Y, c25X);
        pb.close();
    }
}
