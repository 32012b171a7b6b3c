package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Appends to the caller's builder and returns nothing, so the caller keeps ownership of the
 * builder.
 */
public final class PathJHCEmitter {

    public static void appendSegments(f_2 builder, float startX, float startY, float value) {
        builder.j(startX, startY);
        builder.h(value);
        builder.c();
    }
}
