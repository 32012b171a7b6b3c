package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * i receives the third and fourth arguments after t and h.
 */
public final class PathTHIEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.t(value1);
        builder.h(value2);
        builder.i(value3, value4);
    }
}
