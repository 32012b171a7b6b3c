package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Calls s, h, t and g on the caller's builder in that order, one argument each.
 */
public final class PathSHTGEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.s(value1);
        builder.h(value2);
        builder.t(value3);
        builder.g(value4);
    }
}
