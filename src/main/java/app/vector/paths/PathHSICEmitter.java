package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * i takes the last pair after h and s, and c closes the sequence.
 */
public final class PathHSICEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.h(value1);
        builder.s(value2);
        builder.i(value3, value4);
        builder.c();
    }
}
