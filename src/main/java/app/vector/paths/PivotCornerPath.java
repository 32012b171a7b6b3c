package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * PivotCornerPath - Appends a fixed sequence of path commands to an existing
 * {@link f_2} builder and ends it with {@code c()}.
 */
public final class PivotCornerPath {
    /**
     * Calls j(ix, iy), then s(ex), then c(); b stays open for further calls by the caller.
     */
    public static void appendPivotCorner(f_2 b, float ix, float iy, float ex) {
        b.j(ix, iy);
        b.s(ex);
        b.c();
    }
}
