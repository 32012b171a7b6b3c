package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * StepTurnPath - Appends a fixed sequence of three path commands to an
 * existing {@link f_2} builder.
 */
public final class StepTurnPath {
    /**
     * Calls s, g, t on b in this order, passing nx, vy1 and ex one at a time.
     */
    public static void appendStepTurn(f_2 b, float nx, float vy1, float ex) {
        b.s(nx);
        b.g(vy1);
        b.t(ex);
    }
}
