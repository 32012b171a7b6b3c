package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * c follows h and t; k then takes the last pair of arguments.
 */
public final class PathHTCKEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.h(value1);
        builder.t(value2);
        builder.c();
        builder.k(value3, value4);
    }
}
