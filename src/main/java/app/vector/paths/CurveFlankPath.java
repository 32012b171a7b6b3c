package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * CurveFlankPath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder.
 */
public final class CurveFlankPath {
    /**
     * Calls lineTo with vx and vy, then horizontalLineTo(ny2), then verticalLineTo(nx2), in this order.
     */
    public static void appendCurveFlank(PathBuilder b, float vx, float vy, float ny2, float nx2) {
        b.lineTo(vx, vy);
        b.horizontalLineTo(ny2);
        b.verticalLineTo(nx2);
    }
}
