package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * LoopTailPath - Appends a fixed sequence of path commands to an
 * existing {@link f_2} builder.
 */
public final class LoopTailPath {
    /**
     * Calls t(vx1), then h(vy1), then j(sx2, sy2); there is no c() and nothing is returned.
     */
    public static void appendLoopTail(f_2 b, float vx1, float vy1, float sx2, float sy2) {
        b.t(vx1);
        b.h(vy1);
        b.j(sx2, sy2);
    }
}
