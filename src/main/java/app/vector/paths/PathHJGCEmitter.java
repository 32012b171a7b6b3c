package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Appends to the caller's builder; j takes the middle pair and c is always the last call.
 */
public final class PathHJGCEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.h(value1);
        builder.j(value2, value3);
        builder.g(value4);
        builder.c();
    }
}
