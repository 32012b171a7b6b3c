package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * i takes the first pair, then g and t one argument each.
 */
public final class PathIGTEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.i(value1, value2);
        builder.g(value3);
        builder.t(value4);
    }
}
