package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * CurveStepPath - Appends a fixed sequence of path commands to an existing
 * {@link f_2} builder.
 *
 * @param b    The builder to append to.
 */
public final class CurveStepPath {
    /**
     * The first two values go to i as a pair; ex goes to s and ny goes to g afterwards.
     */
    public static void appendCurveStep(f_2 b, float nx, float vy1, float ex, float ny) {
        b.i(nx, vy1);
        b.s(ex);
        b.g(ny);
    }
}
