package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * h is called twice, around j, which takes the second and third arguments.
 */
public final class PathHJHEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.h(value1);
        builder.j(value2, value3);
        builder.h(value4);
    }
}
