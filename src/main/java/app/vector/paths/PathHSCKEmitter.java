package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Mutates the passed builder in place; moveTo gets the last two arguments, after the close call.
 */
public final class PathHSCKEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineToRelative(value1);
        builder.verticalLineTo(value2);
        builder.close();
        builder.moveTo(value3, value4);
    }
}
