package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Calls t, h, s and g on the caller's builder in that order, one argument each.
 */
public final class PathTHSGEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.t(value1);
        builder.h(value2);
        builder.s(value3);
        builder.g(value4);
    }
}
