package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Appends a fixed sequence of four path commands to an existing builder.
 *
 * @param b    The builder to adjust.
 */
public final class WedgeEdgePath {
    /**
     * Calls h, t, g and s with sx, sy, ex and ey, one each, in this order.
     */
    public static void appendWedgeEdge(f_2 b, float sx, float sy, float ex, float ey) {
        b.h(sx);
        b.t(sy);
        b.g(ex);
        b.s(ey);
    }
}
