package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * c follows g and s; k then takes the last pair of arguments.
 */
public final class PathGSCKEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.g(value1);
        builder.s(value2);
        builder.c();
        builder.k(value3, value4);
    }
}
