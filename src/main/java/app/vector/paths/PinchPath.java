package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * PinchPath - Calls {@code close()} on an existing {@link PathBuilder} builder, then
 * appends a fixed sequence of path commands.
 *
 * @param b  The builder to append to.
 */
public final class PinchPath {
    /**
     * close() runs first, before any new call, so moveTo(ox, oy) and verticalLineToRelative(hx) come after it.
     */
    public static void appendPinch(PathBuilder b, float ox, float oy, float hx) {
        b.close();
        b.moveTo(ox, oy);
        b.verticalLineToRelative(hx);
    }
}
