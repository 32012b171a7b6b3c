package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * h is called twice, after t and after s, on the caller's builder.
 */
public final class PathTHSHEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.t(value1);
        builder.h(value2);
        builder.s(value3);
        builder.h(value4);
    }
}
