package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendCurveRoundClose {

    /**
     * The middle two arguments go to lineToRelative together; the remaining ones are passed singly.
     */
    public static void appendSegments(PathBuilder pb, float c13X, float c1Y, float a25X, float a2Y) {
        pb.verticalLineToRelative(c13X);
        pb.lineToRelative(c1Y, a25X);
        pb.verticalLineTo(a2Y);
        pb.close();
    }
}
