package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * BeakPath - Creates a new {@link f_2} builder starting at ({@code sx, sy}),
 * adds a fixed sequence of path commands and returns the builder.
 */
public final class BeakPath {
    /**
     * Returns the new builder without c() or f(), so the caller must continue it; the calls are k,
     * g, t, h.
     */
    public static f_2 buildBeak(float sx, float sy, float tipX, float bottomY, float backX) {
        f_2 b = new f_2();
        b.k(sx, sy);
        b.g(tipX);
        b.t(bottomY);
        b.h(backX);
        return b;
    }
}
