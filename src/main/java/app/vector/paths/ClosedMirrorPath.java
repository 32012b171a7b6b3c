package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * ClosedMirrorPath - Appends a fixed sequence of path commands to an existing
 * {@link f_2} builder, ends it with {@code c()} and returns the builder's list.
 */
public final class ClosedMirrorPath {
    /**
     * Calls h, t, h on b in that order, then c(), then returns b.f() as a raw List.
     */
    public static List buildMirrorPath(f_2 b, float nx, float ny, float nTh) {
        b.h(nx);
        b.t(ny);
        b.h(nTh);
        b.c();
        return b.f();
    }
}
