package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * BladePath - Appends a fixed sequence of path commands to an existing
 * {@link f_2} builder.
 */
public final class BladePath {
    /**
     * Calls s(vx), then h(vy), then j(cx1, cy1), in this order; there is no c() here.
     */
    public static void appendBlade(f_2 b, float vx, float vy, float cx1, float cy1) {
        b.s(vx);
        b.h(vy);
        b.j(cx1, cy1);
    }
}
