package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * ClosedArcPath - Appends a fixed sequence of path commands to an existing
 * {@link f_2} builder, ends it with {@code c()} and returns the builder's list.
 *
 * @param b    The builder to append to.
 */
public final class ClosedArcPath {
    /**
     * t receives cx; the pair i(cy, ex) comes next, then c(), and b.f() is returned as a raw List.
     */
    public static List buildArc(f_2 b, float cx, float cy, float ex) {
        b.t(cx);
        b.i(cy, ex);
        b.c();
        return b.f();
    }
}
