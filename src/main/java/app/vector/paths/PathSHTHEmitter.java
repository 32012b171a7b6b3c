package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * h is called twice, after s and after t.
 */
public final class PathSHTHEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.s(value1);
        builder.h(value2);
        builder.t(value3);
        builder.h(value4);
    }
}
