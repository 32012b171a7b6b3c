package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * c comes after s and g; k then takes the last pair of arguments.
 */
public final class PathSGCKEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.s(value1);
        builder.g(value2);
        builder.c();
        builder.k(value3, value4);
    }
}
