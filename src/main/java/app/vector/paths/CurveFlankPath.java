package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * CurveFlankPath - Appends a fixed sequence of path commands to an existing
 * {@link f_2} builder.
 */
public final class CurveFlankPath {
    /**
     * Calls i with vx and vy, then g(ny2), then s(nx2), in this order.
     */
    public static void appendCurveFlank(f_2 b, float vx, float vy, float ny2, float nx2) {
        b.i(vx, vy);
        b.g(ny2);
        b.s(nx2);
    }
}
