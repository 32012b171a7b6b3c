package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * g is called twice, with s between them and t last.
 */
public final class PathGSGTEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.g(value1);
        builder.s(value2);
        builder.g(value3);
        builder.t(value4);
    }
}
