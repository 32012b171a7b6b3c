package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * HorizontalStepPath - Appends a fixed sequence of three path commands
 * to an existing {@link f_2} builder.
 */
public final class HorizontalStepPath {
    /**
     * Calls g, s, g on b in this order, passing nx1, ny1 and nx2 one at a time.
     */
    public static void addStepPair(f_2 b, float nx1, float ny1, float nx2) {
        b.g(nx1);
        b.s(ny1);
        b.g(nx2);
    }
}
