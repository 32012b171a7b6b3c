package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * FivePointPath - Appends a fixed sequence of four path commands to an
 * existing {@link f_2} builder and ends it with {@code c()}.
 */
public final class FivePointPath {
    /**
     * Calls h, t, g and s with one value each, in this order, then c(); there is no return value.
     */
    public static void appendFivePoint(f_2 b, float ex1, float ey1, float ey2, float mx) {
        b.h(ex1);
        b.t(ey1);
        b.g(ey2);
        b.s(mx);
        b.c();
    }
}
