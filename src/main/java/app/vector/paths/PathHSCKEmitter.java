package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Mutates the passed builder in place; k gets the last two arguments, after the c call.
 */
public final class PathHSCKEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.h(value1);
        builder.s(value2);
        builder.c();
        builder.k(value3, value4);
    }
}
