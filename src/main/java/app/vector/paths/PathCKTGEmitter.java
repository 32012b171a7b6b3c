package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Calls c before anything else, then k with the first pair, on the caller's builder.
 */
public final class PathCKTGEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.c();
        builder.k(value1, value2);
        builder.t(value3);
        builder.g(value4);
    }
}
