package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Creates a new {@link f_2} builder starting at ({@code sx, sy}), adds a
 * fixed sequence of path commands and returns the builder.
 */
public final class DropletPath {
    /**
     * Creates a new builder, calls k(sx, sy), s(bx), h(cx2), and returns it with no c() call.
     */
    public static f_2 buildDroplet(float sx, float sy, float bx, float cx2) {
        f_2 b = new f_2();
        b.k(sx, sy);
        b.s(bx);
        b.h(cx2);
        return b;
    }
}
