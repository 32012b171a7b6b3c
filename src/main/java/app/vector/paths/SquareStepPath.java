package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * SquareStepPath - Appends two alternating pairs of path commands
 * to an existing {@link f_2} builder.
 */
public final class SquareStepPath {
    /**
     * Calls g and s in alternation: g(nx1), s(ny1), g(nx2), s(ny2), in this order.
     */
    public static void appendSquareSteps(f_2 b, float nx1, float ny1, float nx2, float ny2) {
        b.g(nx1);
        b.s(ny1);
        b.g(nx2);
        b.s(ny2);
    }
}
