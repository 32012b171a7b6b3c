package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a fresh builder; moveTo takes the first pair, then horizontalLineTo and verticalLineTo one argument each.
 */
public final class PathKGSFactory {

    public static PathBuilder createPath(float value1, float value2, float value3, float value4) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(value1, value2);
        builder.horizontalLineTo(value3);
        builder.verticalLineTo(value4);

        return builder;
    }
}
