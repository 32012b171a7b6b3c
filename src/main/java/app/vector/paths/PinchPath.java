package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * PinchPath - Calls {@code c()} on an existing {@link f_2} builder, then
 * appends a fixed sequence of path commands.
 *
 * @param b  The builder to append to.
 */
public final class PinchPath {
    /**
     * c() runs first, before any new call, so k(ox, oy) and t(hx) come after it.
     */
    public static void appendPinch(f_2 b, float ox, float oy, float hx) {
        b.c();
        b.k(ox, oy);
        b.t(hx);
    }
}
