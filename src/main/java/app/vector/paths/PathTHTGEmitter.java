package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * t is called twice, with h between them and g last.
 */
public final class PathTHTGEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.t(value1);
        builder.h(value2);
        builder.t(value3);
        builder.g(value4);
    }
}
