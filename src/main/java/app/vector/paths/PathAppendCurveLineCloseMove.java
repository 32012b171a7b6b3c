package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendCurveLineCloseMove {

    /**
     * Calls verticalLineToRelative and horizontalLineTo, then close(), then moveTo with the last two arguments.
     */
    public static void appendSegments(PathBuilder pb, float c12X, float l12Y, float m23X, float r24Y) {
        pb.verticalLineToRelative(c12X);
        pb.horizontalLineTo(l12Y);
        pb.close();
        pb.moveTo(m23X, r24Y);
    }
}
