package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * j takes the first pair, then t and h one argument each.
 */
public final class PathJTHEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.j(value1, value2);
        builder.t(value3);
        builder.h(value4);
    }
}
