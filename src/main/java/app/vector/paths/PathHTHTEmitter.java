package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Alternates h and t twice with no closing c call.
 */
public final class PathHTHTEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.h(value1);
        builder.t(value2);
        builder.h(value3);
        builder.t(value4);
    }
}
