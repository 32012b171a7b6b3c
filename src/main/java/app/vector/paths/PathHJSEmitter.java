package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * lineToRelative takes the middle pair; horizontalLineToRelative comes before it and verticalLineTo after it.
 */
public final class PathHJSEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineToRelative(value1);
        builder.lineToRelative(value2, value3);
        builder.verticalLineTo(value4);
    }
}
