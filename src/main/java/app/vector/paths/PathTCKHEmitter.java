package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * c follows t; k then takes the middle pair and h the last argument.
 */
public final class PathTCKHEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.t(value1);
        builder.c();
        builder.k(value2, value3);
        builder.h(value4);
    }
}
