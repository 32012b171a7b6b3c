package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a fixed sequence of four path commands to an existing builder.
 */
public final class ShoulderPath {
    /**
     * Calls horizontalLineTo(sx), verticalLineToRelative(sy), horizontalLineToRelative(ex) and verticalLineToRelative(ey) in this order; nothing is returned.
     */
    public static void appendShoulder(PathBuilder b, float sx, float sy, float ex, float ey) {
        b.horizontalLineTo(sx);
        b.verticalLineToRelative(sy);
        b.horizontalLineToRelative(ex);
        b.verticalLineToRelative(ey);
    }
}
