package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a fresh builder each call; the four arguments feed moveTo, horizontalLineToRelative and verticalLineTo in turn.
 */
public final class PathKHSFactory {

    public static PathBuilder createPath(float value1, float value2, float value3, float value4) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(value1, value2);
        builder.horizontalLineToRelative(value3);
        builder.verticalLineTo(value4);

        return builder;
    }
}
