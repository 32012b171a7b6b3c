package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * lineTo takes the first pair, then horizontalLineTo and verticalLineToRelative one argument each.
 */
public final class PathIGTEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.lineTo(value1, value2);
        builder.horizontalLineTo(value3);
        builder.verticalLineToRelative(value4);
    }
}
