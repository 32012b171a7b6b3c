package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * DoubleCurvePath - Appends two path commands of the same kind to an existing
 * {@link f_2} builder and ends it with {@code c()}.
 */
public final class DoubleCurvePath {
    /**
     * Calls j twice, first with (nx, ny) and then with (vx, vy); c() runs after both.
     */
    public static void appendDoubleCurve(f_2 b, float nx, float ny, float vx, float vy) {
        b.j(nx, ny);
        b.j(vx, vy);
        b.c();
    }
}
