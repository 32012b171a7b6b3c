package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * h is called twice, with t between them and s last.
 */
public final class PathHTHSEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.h(value1);
        builder.t(value2);
        builder.h(value3);
        builder.s(value4);
    }
}
