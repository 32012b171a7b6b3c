package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * CurveClosePath - Appends a fixed sequence of path commands to an existing
 * {@link f_2} builder and ends it with {@code c()}.
 *
 * @param b  The builder to append to.
 */
public final class CurveClosePath {
    /**
     * Calls j with cx and cy, then i with sx and sy, then c(), in this fixed order.
     */
    public static void appendCurveClose(f_2 b, float cx, float cy, float sx, float sy) {
        b.j(cx, cy);
        b.i(sx, sy);
        b.c();
    }
}
