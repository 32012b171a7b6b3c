package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * s is called twice, around g, and c always comes last.
 */
public final class PathHSGSCEmitter {

    public static void appendSegments(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.h(value1);
        builder.s(value2);
        builder.g(value3);
        builder.s(value4);
        builder.c();
    }
}
