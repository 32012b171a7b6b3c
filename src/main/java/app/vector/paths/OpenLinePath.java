package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * OpenLinePath - Creates a new {@link f_2} builder starting at ({@code sx, sy}),
 * adds one more path command and returns the builder.
 */
public final class OpenLinePath {
    /**
     * Only this method creates the builder; k gets sx and sy before t gets ex1, and b is returned
     * without c().
     */
    public static f_2 createLinePath(
            float sx, float sy, float ex1) {
        f_2 b = new f_2();
        b.k(sx, sy);
        b.t(ex1);
        return b;
    }
}
