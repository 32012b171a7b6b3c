package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * c is called after s and before k, which takes the middle pair of arguments.
 */
public final class PathSCKTEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.s(value1);
        builder.c();
        builder.k(value2, value3);
        builder.t(value4);
    }
}
