package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a fixed sequence of four path commands to an existing builder.
 */
public final class WedgePath {
    /**
     * Calls horizontalLineToRelative(tipX), verticalLineToRelative(tipDy), horizontalLineTo(endDx), verticalLineToRelative(endDy) in this order; there is no close() here.
     */
    public static void appendWedge(PathBuilder b, float tipX, float tipDy, float endDx, float endDy) {
        b.horizontalLineToRelative(tipX);
        b.verticalLineToRelative(tipDy);
        b.horizontalLineTo(endDx);
        b.verticalLineToRelative(endDy);
    }
}
