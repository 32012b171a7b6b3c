package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * Appends a fixed sequence of four path commands to an existing builder,
 * ends it with {@code c()} and returns the builder's list.
 */
public final class ClosedArrowPath {
    /**
     * Calls g, t, h and s with one value each, in this order, then c(), and returns b.f().
     */
    public static List buildArrow(f_2 b, float sx, float sy, float ex, float ey) {
        b.g(sx);
        b.t(sy);
        b.h(ex);
        b.s(ey);
        b.c();
        return b.f();
    }
}
