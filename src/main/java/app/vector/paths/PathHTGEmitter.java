package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Three single-argument calls: h, t, then g.
 */
public final class PathHTGEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3) {
        builder.h(value1);
        builder.t(value2);
        builder.g(value3);
    }
}
