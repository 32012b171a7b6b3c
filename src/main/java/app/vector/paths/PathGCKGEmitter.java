package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * c comes between g and k; g is called again with the last argument.
 */
public final class PathGCKGEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.g(value1);
        builder.c();
        builder.k(value2, value3);
        builder.g(value4);
    }
}
