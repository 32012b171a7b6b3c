package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * lineToRelative takes the first pair, then horizontalLineTo and verticalLineToRelative take one argument each.
 */
public final class PathJGTEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.lineToRelative(value1, value2);
        builder.horizontalLineTo(value3);
        builder.verticalLineToRelative(value4);
    }
}
