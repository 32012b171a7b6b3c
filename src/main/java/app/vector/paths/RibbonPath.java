package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Appends two alternating pairs of path commands to an existing path and
 * ends it with {@code c()}.
 *
 * @param b    The path builder to append to.
 */
public final class RibbonPath {
    /**
     * Calls t and h in alternation, twice, with sx, sy, ex and ey, then c().
     */
    public static void appendRibbon(f_2 b, float sx, float sy, float ex, float ey) {
        b.t(sx);
        b.h(sy);
        b.t(ex);
        b.h(ey);
        b.c();
    }
}
