package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * SwellPath - Appends a fixed sequence of path commands
 * to an existing {@link PathBuilder} builder.
 */
public final class SwellPath {
    /**
     * Calls horizontalLineToRelative(hx2), then lineToRelative(dx, dy2), then verticalLineToRelative(dy3), in this order; there is no close() here.
     */
    public static void appendSwell(PathBuilder b, float hx2, float dx, float dy2, float dy3) {
        b.horizontalLineToRelative(hx2);
        b.lineToRelative(dx, dy2);
        b.verticalLineToRelative(dy3);
    }
}
