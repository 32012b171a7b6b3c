package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * SquareStepPath - Appends two alternating pairs of path commands
 * to an existing {@link PathBuilder} builder.
 */
public final class SquareStepPath {
    /**
     * Calls g and s in alternation: g(nx1), s(ny1), g(nx2), s(ny2), in this order.
     */
    public static void appendSquareSteps(PathBuilder b, float nx1, float ny1, float nx2, float ny2) {
        b.horizontalLineTo(nx1);
        b.verticalLineTo(ny1);
        b.horizontalLineTo(nx2);
        b.verticalLineTo(ny2);
    }
}
