package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a fresh builder; horizontalLineToRelative is called twice, around verticalLineTo, after moveTo takes the first pair.
 */
public final class PathKHSHFactory {

    public static PathBuilder createPath(float value1, float value2, float value3, float value4, float value5) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(value1, value2);
        builder.horizontalLineToRelative(value3);
        builder.verticalLineTo(value4);
        builder.horizontalLineToRelative(value5);

        return builder;
    }
}
