package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * lineToRelative takes the first pair; horizontalLineToRelative and verticalLineTo follow with one argument each.
 */
public final class PathJHSEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.lineToRelative(value1, value2);
        builder.horizontalLineToRelative(value3);
        builder.verticalLineTo(value4);
    }
}
