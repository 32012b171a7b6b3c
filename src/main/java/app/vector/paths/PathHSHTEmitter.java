package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * h is called twice, around s, and t is the last call.
 */
public final class PathHSHTEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.h(value1);
        builder.s(value2);
        builder.h(value3);
        builder.t(value4);
    }
}
