package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Calls verticalLineTo, horizontalLineToRelative, verticalLineToRelative and horizontalLineTo on the caller's builder in that order, one argument each.
 */
public final class PathSHTGEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.verticalLineTo(value1);
        builder.horizontalLineToRelative(value2);
        builder.verticalLineToRelative(value3);
        builder.horizontalLineTo(value4);
    }
}
