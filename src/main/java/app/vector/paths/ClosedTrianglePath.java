package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * ClosedTrianglePath - Appends a fixed sequence of path commands to an
 * existing {@link f_2} builder, ends it with {@code c()} and returns the
 * builder's list.
 *
 * @param b      The path builder to append instructions to.
 */
public final class ClosedTrianglePath {
    /**
     * i receives apexX and apexY as a pair, then h(baseBx) and c() run; returns b.f() as a raw
     * List.
     */
    public static List buildTriangleClosed(f_2 b, float apexX, float apexY, float baseBx) {
        b.i(apexX, apexY);
        b.h(baseBx);
        b.c();
        return b.f();
    }
}
