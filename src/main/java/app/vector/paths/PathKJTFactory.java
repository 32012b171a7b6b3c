package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Returns a new PathBuilder where moveTo takes the first pair and lineToRelative the next pair.
 */
public final class PathKJTFactory {

    public static PathBuilder createPath(float value1, float value2, float value3, float value4, float value5) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(value1, value2);
        builder.lineToRelative(value3, value4);
        builder.verticalLineToRelative(value5);

        return builder;
    }
}
