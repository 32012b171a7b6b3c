package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendLineCloseMoveCurve {

    /**
     * Calls horizontalLineTo, then close(), then moveTo with a pair, then verticalLineToRelative; order is fixed.
     */
    public static void appendSegments(PathBuilder pb, float l11X, float c21Y, float c22X, float l23Y) {
        pb.horizontalLineTo(l11X);
        pb.close();
        pb.moveTo(c21Y, c22X);
        pb.verticalLineToRelative(l23Y);
    }
}
