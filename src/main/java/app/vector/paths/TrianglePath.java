package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * TrianglePath - Appends a fixed sequence of path commands to an existing
 * {@link f_2} builder.
 *
 * @param b   The builder to append to.
 */
public final class TrianglePath {
    /**
     * Calls j with x1 and y1, then h with x2, then t with y2; there is no c() here.
     */
    public static void appendTriangle(f_2 b, float x1, float y1, float x2, float y2) {
        b.j(x1, y1);
        b.h(x2);
        b.t(y2);
    }
}
