package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * i takes the final two arguments after h and t have each taken one.
 */
public final class PathHTIEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.h(value1);
        builder.t(value2);
        builder.i(value3, value4);
    }
}
