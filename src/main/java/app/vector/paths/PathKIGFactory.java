package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a new PathBuilder: moveTo and lineTo take consecutive pairs, then horizontalLineTo takes the last argument.
 */
public final class PathKIGFactory {

    public static PathBuilder createPath(float value1, float value2, float value3, float value4, float value5) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(value1, value2);
        builder.lineTo(value3, value4);
        builder.horizontalLineTo(value5);

        return builder;
    }
}
