package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * CloseCurvePath - Appends a fixed sequence of path commands to an existing
 * {@link f_2} builder, with {@code c()} before the last one.
 *
 * @param b    The builder to append to.
 */
public final class CloseCurvePath {
    /**
     * c() runs after t(nx) and h(ny); k(cx, cy) is the last call and starts after that close.
     */
    public static void appendCloseCurve(f_2 b, float nx, float ny, float cx, float cy) {
        b.t(nx);
        b.h(ny);
        b.c();
        b.k(cx, cy);
    }
}
