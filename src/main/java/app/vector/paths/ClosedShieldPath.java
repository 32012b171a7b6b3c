package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * Creates a new {@link f_2} builder starting at ({@code sx, sy}), adds a
 * fixed sequence of path commands, ends it with {@code c()} and returns the
 * builder's list.
 */
public final class ClosedShieldPath {
    /**
     * Same calls as the shield builder except the last is h(bx), not g(bx), followed by c();
     * returns b.f().
     */
    public static List buildClosedShield(float sx, float sy, float ex, float ey, float bx) {
        f_2 b = new f_2();
        b.k(sx, sy);
        b.h(ex);
        b.t(ey);
        b.h(bx);
        b.c();
        return b.f();
    }
}
