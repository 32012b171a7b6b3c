package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * j takes the first pair, t the third argument, and c is always the final call.
 */
public final class PathJTCEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3) {
        builder.j(value1, value2);
        builder.t(value3);
        builder.c();
    }
}
