package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * CurveStepPath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder.
 *
 * @param b    The builder to append to.
 */
public final class CurveStepPath {
    /**
     * The first two values go to lineTo as a pair; ex goes to verticalLineTo and ny goes to horizontalLineTo afterwards.
     */
    public static void appendCurveStep(PathBuilder b, float nx, float vy1, float ex, float ny) {
        b.lineTo(nx, vy1);
        b.verticalLineTo(ex);
        b.horizontalLineTo(ny);
    }
}
