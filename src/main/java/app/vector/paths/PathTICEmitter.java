package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * i takes the second and third arguments; c is the last call.
 */
public final class PathTICEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3) {
        builder.t(value1);
        builder.i(value2, value3);
        builder.c();
    }
}
