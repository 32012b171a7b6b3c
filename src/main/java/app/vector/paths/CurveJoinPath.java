package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * CurveJoinPath - Appends a fixed sequence of path commands to an existing
 * {@link f_2} builder.
 */
public final class CurveJoinPath {
    /**
     * Passes vx to t, then the pair cx2 and cy2 to i, then nx to h, in this order.
     */
    public static void appendCurveJoin(f_2 b, float vx, float cx2, float cy2, float nx) {
        b.t(vx);
        b.i(cx2, cy2);
        b.h(nx);
    }
}
