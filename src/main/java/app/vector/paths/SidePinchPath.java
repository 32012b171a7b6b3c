package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * SidePinchPath - Appends a fixed sequence of path commands to an existing
 * {@link f_2} builder, with {@code c()} after the first one.
 */
public final class SidePinchPath {
    /**
     * k receives vy and vx2 in that order, after t(vx1) and c(); t(vy2) follows.
     */
    public static void appendSidePinch(f_2 b, float vx1, float vy, float vx2, float vy2) {
        b.t(vx1);
        b.c();
        b.k(vy, vx2);
        b.t(vy2);
    }
}
