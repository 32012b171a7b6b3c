package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Appends a fixed sequence of four path commands to an existing builder.
 */
public final class WedgePath {
    /**
     * Calls h(tipX), t(tipDy), g(endDx), t(endDy) in this order; there is no c() here.
     */
    public static void appendWedge(f_2 b, float tipX, float tipDy, float endDx, float endDy) {
        b.h(tipX);
        b.t(tipDy);
        b.g(endDx);
        b.t(endDy);
    }
}
