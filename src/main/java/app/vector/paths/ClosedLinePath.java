package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * ClosedLinePath - Appends a fixed sequence of path commands to an existing
 * {@link f_2} builder, ends it with {@code c()} and returns the builder's list.
 *
 * @param b   Existing builder object.
 */
public final class ClosedLinePath {
    /**
     * Calls t with vy2 and h with vx1, then c(), and returns b.f() as a raw List.
     */
    public static List buildClosedLine(f_2 b, float vy2, float vx1) {
        b.t(vy2);
        b.h(vx1);
        b.c();
        return b.f();
    }
}
