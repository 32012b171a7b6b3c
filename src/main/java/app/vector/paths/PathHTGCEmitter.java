package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * The same call order as PathHTGEmitter, but with a closing c call at the end.
 */
public final class PathHTGCEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3) {
        builder.h(value1);
        builder.t(value2);
        builder.g(value3);
        builder.c();
    }
}
