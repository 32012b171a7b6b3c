package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * i takes the first pair, then g and t one argument each.
 */
public final class PathIGTEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.lineTo(value1, value2);
        builder.horizontalLineTo(value3);
        builder.verticalLineToRelative(value4);
    }
}
