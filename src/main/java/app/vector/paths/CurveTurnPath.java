package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * CurveTurnPath - Appends a fixed sequence of path commands to an existing
 * {@link f_2} builder.
 *
 * @param b  The builder to append to.
 */
public final class CurveTurnPath {
    /**
     * Calls j(cx, cy), then s(hx), then g(vy); no c() or return, so the caller finishes b.
     */
    public static void appendCurveTurn(f_2 b, float cx, float cy, float hx, float vy) {
        b.j(cx, cy);
        b.s(hx);
        b.g(vy);
    }
}
