package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * c runs before k, which takes the first pair; h and t follow.
 */
public final class PathCKHTEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.c();
        builder.k(value1, value2);
        builder.h(value3);
        builder.t(value4);
    }
}
