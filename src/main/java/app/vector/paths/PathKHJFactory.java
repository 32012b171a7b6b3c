package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a new PathBuilder: moveTo takes the first pair and lineToRelative the last pair, with horizontalLineToRelative between.
 */
public final class PathKHJFactory {

    public static PathBuilder createPath(float value1, float value2, float value3, float value4, float value5) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(value1, value2);
        builder.horizontalLineToRelative(value3);
        builder.lineToRelative(value4, value5);

        return builder;
    }
}
