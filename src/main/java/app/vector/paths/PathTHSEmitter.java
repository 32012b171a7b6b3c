/*
 * Extends the caller's builder in place with three axis-aligned segments and returns nothing.
 */
package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Three single-argument calls: verticalLineToRelative, horizontalLineToRelative, then verticalLineTo.
 */
public final class PathTHSEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3) {
        builder.verticalLineToRelative(value1);
        builder.horizontalLineToRelative(value2);
        // From (0,0) with 3, 5, 8 the pen ends at (5,8), because the absolute y discards value1's
        // offset.
        builder.verticalLineTo(value3);
    }
}
