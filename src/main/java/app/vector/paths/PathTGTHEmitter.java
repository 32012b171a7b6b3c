package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * t is called twice, before g and before h, on the caller's builder.
 */
public final class PathTGTHEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.t(value1);
        builder.g(value2);
        builder.t(value3);
        builder.h(value4);
    }
}
