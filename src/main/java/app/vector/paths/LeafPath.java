package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Creates a new {@link f_2} builder starting at ({@code sx, sy}), adds a
 * fixed sequence of path commands and returns the builder.
 */
public final class LeafPath {
    /**
     * Returns the new builder with no c() call; after k(sx, sy), it calls h(ex), s(ey) and g(bx).
     */
    public static f_2 buildLeaf(float sx, float sy, float ex, float ey, float bx) {
        f_2 b = new f_2();
        b.k(sx, sy);
        b.h(ex);
        b.s(ey);
        b.g(bx);
        return b;
    }
}
