package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Appends t, then j with the last two arguments, and ends with c.
 */
public final class PathTJCEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3) {
        builder.t(value1);
        builder.j(value2, value3);
        builder.c();
    }
}
