package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * PinchPath - Calls {@code c()} on an existing {@link PathBuilder} builder, then
 * appends a fixed sequence of path commands.
 *
 * @param b  The builder to append to.
 */
public final class PinchPath {
    /**
     * c() runs first, before any new call, so k(ox, oy) and t(hx) come after it.
     */
    public static void appendPinch(PathBuilder b, float ox, float oy, float hx) {
        b.close();
        b.moveTo(ox, oy);
        b.verticalLineToRelative(hx);
    }
}
