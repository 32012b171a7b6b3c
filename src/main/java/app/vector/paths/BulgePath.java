package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * BulgePath - Appends a fixed sequence of path commands
 * to an existing {@link f_2} builder.
 */
public final class BulgePath {
    /**
     * Calls j(vx, vy1), then s(ey), then h(ex); note that ey goes to s before ex goes to h.
     */
    public static void appendBulge(f_2 b, float vx, float vy1, float ey, float ex) {
        b.j(vx, vy1);
        b.s(ey);
        b.h(ex);
    }
}
