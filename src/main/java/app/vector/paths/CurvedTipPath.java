package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * CurvedTipPath - Creates a new {@link f_2} builder starting at
 * ({@code sx, sy}), adds a fixed sequence of path commands and returns the
 * builder.
 */
public final class CurvedTipPath {
    /**
     * Creates a new builder: k(sx, sy), t(bx), then j(cx, ey), and returns it with no c() call.
     */
    public static f_2 buildCurvedTip(float sx, float sy, float bx, float cx, float ey) {
        f_2 b = new f_2();
        b.k(sx, sy);
        b.t(bx);
        b.j(cx, ey);
        return b;
    }
}
