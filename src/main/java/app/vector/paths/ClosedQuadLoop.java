package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * ClosedQuadLoop - Appends one four-value path command to an existing
 * {@link f_2} builder, ends it with {@code c()} and returns the builder's list.
 *
 * @param b   The builder to append to.
 */
public final class ClosedQuadLoop {
    /**
     * All four values go to one call, o(cx, cy, ex, ey), in this order; then c() runs and b.f() is
     * returned.
     */
    public static List buildQuadLoop(f_2 b, float cx, float cy, float ex, float ey) {
        b.o(cx, cy, ex, ey);
        b.c();
        return b.f();
    }
}
