package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Ends with k on the last two arguments after c; nothing is returned to the caller.
 */
public final class PathSCKEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3) {
        builder.s(value1);
        builder.c();
        builder.k(value2, value3);
    }
}
