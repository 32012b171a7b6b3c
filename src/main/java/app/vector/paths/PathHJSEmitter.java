package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * j takes the middle pair; h comes before it and s after it.
 */
public final class PathHJSEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.h(value1);
        builder.j(value2, value3);
        builder.s(value4);
    }
}
