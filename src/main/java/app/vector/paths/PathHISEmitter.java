package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * lineTo takes the middle pair, with horizontalLineToRelative before it and verticalLineTo after it.
 */
public final class PathHISEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineToRelative(value1);
        builder.lineTo(value2, value3);
        builder.verticalLineTo(value4);
    }
}
