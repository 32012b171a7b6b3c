package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Four single-argument calls, g, s, h, t, applied to the caller's builder in that order.
 */
public final class PathGSHTEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.g(value1);
        builder.s(value2);
        builder.h(value3);
        builder.t(value4);
    }
}
