package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * ZigzagPath - Appends a fixed sequence of three path commands to an
 * existing {@link f_2} builder.
 */
public final class ZigzagPath {
    /**
     * Calls s, g, s on b in this order with nx1, ny1 and nx2; there is no c() here.
     */
    public static void appendZigzag(f_2 b, float nx1, float ny1, float nx2) {
        b.s(nx1);
        b.g(ny1);
        b.s(nx2);
    }
}
