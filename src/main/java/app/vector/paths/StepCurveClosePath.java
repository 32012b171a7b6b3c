package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a fixed sequence of four path commands to an existing path builder
 * and ends it with {@code close()}.
 *
 * @param b  The builder to append to.
 */
public final class StepCurveClosePath {
    /**
     * Calls verticalLineToRelative, horizontalLineToRelative, verticalLineToRelative and horizontalLineTo with hx, vy, sx and sy, one value each, then close().
     */
    public static void appendStepCurveClose(PathBuilder b, float hx, float vy, float sx, float sy) {
        b.verticalLineToRelative(hx);
        b.horizontalLineToRelative(vy);
        b.verticalLineToRelative(sx);
        b.horizontalLineTo(sy);
        b.close();
    }
}
