package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * lineToRelative takes the first pair, then verticalLineToRelative and horizontalLineToRelative one argument each.
 */
public final class PathJTHEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.lineToRelative(value1, value2);
        builder.verticalLineToRelative(value3);
        builder.horizontalLineToRelative(value4);
    }
}
