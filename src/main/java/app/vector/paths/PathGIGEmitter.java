package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * g is called twice, around i, which takes the middle pair.
 */
public final class PathGIGEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.g(value1);
        builder.i(value2, value3);
        builder.g(value4);
    }
}
