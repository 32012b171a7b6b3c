package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * ClosedPolygonPath - Creates a new {@link f_2} builder starting at
 * ({@code sx, sy}), adds a fixed sequence of path commands, ends it with
 * {@code c()} and returns the builder's list.
 */
public final class ClosedPolygonPath {
    /**
     * Builds a fresh builder each call: k(sx, sy), then h, t, g, then c(); returns b.f() as a raw
     * List, not the builder.
     */
    public static List buildPolygon(float sx, float sy, float ex1, float ey1, float ey2) {
        f_2 b = new f_2();
        b.k(sx, sy);
        b.h(ex1);
        b.t(ey1);
        b.g(ey2);
        b.c();
        return b.f();
    }
}
