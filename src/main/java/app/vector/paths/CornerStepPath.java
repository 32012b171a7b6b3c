package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * CornerStepPath - Appends a fixed sequence of path commands to an existing
 * {@link f_2} builder and ends it with {@code c()}.
 *
 * @param b  The builder object.
 */
public final class CornerStepPath {
    /**
     * Calls j(bx, by), then g(ny), then c(), and returns nothing, so callers keep using b.
     */
    public static void appendCornerStep(f_2 b, float bx, float by, float ny) {
        b.j(bx, by);
        b.g(ny);
        b.c();
    }
}
