package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * c runs first; k and j then each take one pair of arguments.
 */
public final class PathCKJEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.c();
        builder.k(value1, value2);
        builder.j(value3, value4);
    }
}
