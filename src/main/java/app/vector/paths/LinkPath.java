package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * LinkPath - Appends a fixed sequence of three path commands
 * to an existing {@link f_2} builder.
 */
public final class LinkPath {
    /**
     * Calls s, h, s with ex, ey and sx, in this order; nothing is returned.
     */
    public static void appendLink(f_2 b, float ex, float ey, float sx) {
        b.s(ex);
        b.h(ey);
        b.s(sx);
    }
}
