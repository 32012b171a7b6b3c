package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * SwellPath - Appends a fixed sequence of path commands
 * to an existing {@link f_2} builder.
 */
public final class SwellPath {
    /**
     * Calls h(hx2), then j(dx, dy2), then t(dy3), in this order; there is no c() here.
     */
    public static void appendSwell(f_2 b, float hx2, float dx, float dy2, float dy3) {
        b.h(hx2);
        b.j(dx, dy2);
        b.t(dy3);
    }
}
