package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a fresh builder; moveTo and lineToRelative take consecutive pairs, then horizontalLineTo the last argument.
 */
public final class PathKJGFactory {

    public static PathBuilder createPath(float value1, float value2, float value3, float value4, float value5) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(value1, value2);
        builder.lineToRelative(value3, value4);
        builder.horizontalLineTo(value5);

        return builder;
    }
}
