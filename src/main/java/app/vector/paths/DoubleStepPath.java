package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * DoubleStepPath - Appends a fixed sequence of path commands
 * to an existing {@link f_2} builder and ends it with {@code c()}.
 */
public final class DoubleStepPath {
    /**
     * Calls t, h, t with ox, iy and ny, then c(); nothing is returned, so b stays with the caller.
     */
    public static void appendDoubleStep(f_2 b, float ox, float iy, float ny) {
        b.t(ox);
        b.h(iy);
        b.t(ny);
        b.c();
    }
}
