package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Three single-argument calls: t, h, then s.
 */
public final class PathTHSEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3) {
        builder.t(value1);
        builder.h(value2);
        builder.s(value3);
    }
}
