package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Calls verticalLineToRelative, horizontalLineToRelative, verticalLineTo and horizontalLineTo on the caller's builder in that order, one argument each.
 */
public final class PathTHSGEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.verticalLineToRelative(value1);
        builder.horizontalLineToRelative(value2);
        builder.verticalLineTo(value3);
        builder.horizontalLineTo(value4);
    }
}
