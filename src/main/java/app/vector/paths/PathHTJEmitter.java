package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * j takes the last pair after h and t have each taken one argument.
 */
public final class PathHTJEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.h(value1);
        builder.t(value2);
        builder.j(value3, value4);
    }
}
