package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * SplitCurvePath - Appends a fixed sequence of path commands
 * to an existing {@link f_2} builder, with {@code c()} in the middle.
 */
public final class SplitCurvePath {
    /**
     * c() runs between s(vx2) and k(sx2, sy2), so the calls after it follow the close.
     */
    public static void appendSplitCurve(f_2 b, float vx2, float sx2, float sy2, float cx1) {
        b.s(vx2);
        b.c();
        b.k(sx2, sy2);
        b.h(cx1);
    }
}
