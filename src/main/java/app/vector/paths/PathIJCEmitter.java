package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * i and j each take one argument pair in turn, then c.
 */
public final class PathIJCEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.i(value1, value2);
        builder.j(value3, value4);
        builder.c();
    }
}
