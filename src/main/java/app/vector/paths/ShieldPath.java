package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Creates a new {@link f_2} builder starting at ({@code sx, sy}), adds a
 * fixed sequence of path commands and returns the builder.
 */
public final class ShieldPath {
    /**
     * Returns the new builder with no c() call; after k(sx, sy), ex, ey and bx go to h, t and g.
     */
    public static f_2 buildShield(float sx, float sy, float ex, float ey, float bx) {
        f_2 b = new f_2();
        b.k(sx, sy);
        b.h(ex);
        b.t(ey);
        b.g(bx);
        return b;
    }
}
