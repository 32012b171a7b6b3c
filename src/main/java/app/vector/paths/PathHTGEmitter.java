/*
 * Extends the caller's builder in place with three axis-aligned segments and returns nothing.
 */
package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Three single-argument calls: horizontalLineToRelative, verticalLineToRelative, then horizontalLineTo.
 */
public final class PathHTGEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3) {
        builder.horizontalLineToRelative(value1);
        builder.verticalLineToRelative(value2);
        // From (0,0) with 5, 3, 2 the pen ends at (2,3), because the absolute x replaces the
        // offset from value1.
        builder.horizontalLineTo(value3);
    }
}
