package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Appends a fixed sequence of four path commands to an existing builder.
 */
public final class ShoulderPath {
    /**
     * Calls g(sx), t(sy), h(ex) and t(ey) in this order; nothing is returned.
     */
    public static void appendShoulder(f_2 b, float sx, float sy, float ex, float ey) {
        b.g(sx);
        b.t(sy);
        b.h(ex);
        b.t(ey);
    }
}
