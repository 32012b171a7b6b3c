package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * StepTurnPath - Appends a fixed sequence of three path commands to an
 * existing {@link PathBuilder} builder.
 */
public final class StepTurnPath {
    /**
     * Calls verticalLineTo, horizontalLineTo, verticalLineToRelative on b in this order, passing nx, vy1 and ex one at a time.
     */
    public static void appendStepTurn(PathBuilder b, float nx, float vy1, float ex) {
        b.verticalLineTo(nx);
        b.horizontalLineTo(vy1);
        b.verticalLineToRelative(ex);
    }
}
