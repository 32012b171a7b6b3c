package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * g is called twice, around t, and c is always the final call.
 */
public final class PathGTGCEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3) {
        builder.g(value1);
        builder.t(value2);
        builder.g(value3);
        builder.c();
    }
}
