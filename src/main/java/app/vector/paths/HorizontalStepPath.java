package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * HorizontalStepPath - Appends a fixed sequence of three path commands
 * to an existing {@link PathBuilder} builder.
 */
public final class HorizontalStepPath {
    /**
     * Calls horizontalLineTo, verticalLineTo, horizontalLineTo on b in this order, passing nx1, ny1 and nx2 one at a time.
     */
    public static void addStepPair(PathBuilder b, float nx1, float ny1, float nx2) {
        b.horizontalLineTo(nx1);
        b.verticalLineTo(ny1);
        b.horizontalLineTo(nx2);
    }
}
