package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * The same call order as PathSHTGEmitter, but with a closing c call at the end.
 */
public final class PathSHTGCEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.s(value1);
        builder.h(value2);
        builder.t(value3);
        builder.g(value4);
        builder.c();
    }
}
