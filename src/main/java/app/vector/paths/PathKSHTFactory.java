package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a fresh builder: moveTo takes the first pair, then verticalLineTo, horizontalLineToRelative and verticalLineToRelative one argument each.
 */
public final class PathKSHTFactory {

    public static PathBuilder createPath(float value1, float value2, float value3, float value4, float value5) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(value1, value2);
        builder.verticalLineTo(value3);
        builder.horizontalLineToRelative(value4);
        builder.verticalLineToRelative(value5);

        return builder;
    }
}
