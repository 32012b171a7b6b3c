package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Three single-argument calls: t, g, then s.
 */
public final class PathTGSEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3) {
        builder.t(value1);
        builder.g(value2);
        builder.s(value3);
    }
}
