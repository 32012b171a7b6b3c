/*
 * Extends the caller's builder in place with three axis-aligned segments and returns nothing.
 */
package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Three single-argument calls: verticalLineToRelative, horizontalLineTo, then verticalLineTo.
 */
public final class PathTGSEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3) {
        builder.verticalLineToRelative(value1);
        builder.horizontalLineTo(value2);
        // The absolute y replaces the offset from value1, so from (0,0) with 4, 6, 2 the pen ends
        // at (6,2).
        builder.verticalLineTo(value3);
    }
}
