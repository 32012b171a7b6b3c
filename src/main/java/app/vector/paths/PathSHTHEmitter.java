/*
 * Draws four axis-aligned segments on the caller's builder, mixing one absolute y with relative
 * offsets.
 */
package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * horizontalLineToRelative is called twice, after verticalLineTo and after verticalLineToRelative.
 */
public final class PathSHTHEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        // Later vertical offsets build on this absolute y, so the pen ends at y = value1 + value3,
        // for example 10 + 5 = 15.
        builder.verticalLineTo(value1);
        builder.horizontalLineToRelative(value2);
        builder.verticalLineToRelative(value3);
        builder.horizontalLineToRelative(value4);
    }
}
