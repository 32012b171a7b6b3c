package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * lineToRelative takes the middle pair, between horizontalLineTo and horizontalLineToRelative.
 */
public final class PathGJHEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineTo(value1);
        builder.lineToRelative(value2, value3);
        builder.horizontalLineToRelative(value4);
    }
}
