package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * g takes one argument, i the next pair, and c closes the sequence.
 */
public final class PathGICEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3) {
        builder.g(value1);
        builder.i(value2, value3);
        builder.c();
    }
}
