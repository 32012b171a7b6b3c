package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * ArrowShaftPath - Appends a fixed sequence of path commands
 * to an existing {@link f_2} builder.
 */
public final class ArrowShaftPath {
    /**
     * k(dx, dy) is called on the existing builder b, followed by g(ex) and s(ey).
     */
    public static void appendArrowShaft(f_2 b, float dx, float dy, float ex, float ey) {
        b.k(dx, dy);
        b.g(ex);
        b.s(ey);
    }
}
