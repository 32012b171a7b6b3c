package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a fresh builder; horizontalLineTo is called twice, around verticalLineToRelative, after moveTo takes the first pair.
 */
public final class PathKGTGFactory {

    public static PathBuilder createPath(float value1, float value2, float value3, float value4, float value5) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(value1, value2);
        builder.horizontalLineTo(value3);
        builder.verticalLineToRelative(value4);
        builder.horizontalLineTo(value5);

        return builder;
    }
}
