package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * SquareStepPath - Appends two alternating pairs of path commands
 * to an existing {@link PathBuilder} builder.
 */
public final class SquareStepPath {
    /**
     * Calls horizontalLineTo and verticalLineTo in alternation: horizontalLineTo(nx1), verticalLineTo(ny1), horizontalLineTo(nx2), verticalLineTo(ny2), in this order.
     */
    public static void appendSquareSteps(PathBuilder b, float nx1, float ny1, float nx2, float ny2) {
        b.horizontalLineTo(nx1);
        b.verticalLineTo(ny1);
        b.horizontalLineTo(nx2);
        b.verticalLineTo(ny2);
    }
}
