package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a fixed sequence of three path commands to an existing path builder.
 *
 * @param b       The path builder to append to.
 */
public final class FlankPath {
    /**
     * Calls horizontalLineTo(width), then verticalLineToRelative(tip), then horizontalLineTo(bodyW), in this order; there is no close() here.
     */
    public static void appendFlank(PathBuilder b, float width, float tip, float bodyW) {
        b.horizontalLineTo(width);
        b.verticalLineToRelative(tip);
        b.horizontalLineTo(bodyW);
    }
}
