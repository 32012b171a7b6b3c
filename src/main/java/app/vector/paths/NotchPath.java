package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * NotchPath - Appends a fixed sequence of path commands to an existing
 * {@link f_2} builder and ends it with {@code c()}.
 *
 * @param b  The builder to append to.
 */
public final class NotchPath {
    /**
     * Calls t(mx), then h(my), then i(lx, ly), then c(); the two single-value calls come before
     * the pair.
     */
    public static void appendNotch(f_2 b, float mx, float my, float lx, float ly) {
        b.t(mx);
        b.h(my);
        b.i(lx, ly);
        b.c();
    }
}
