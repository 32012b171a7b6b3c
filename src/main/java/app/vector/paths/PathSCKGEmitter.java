package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * c comes after s; k then takes the middle pair and g the last argument.
 */
public final class PathSCKGEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.verticalLineTo(value1);
        builder.close();
        builder.moveTo(value2, value3);
        builder.horizontalLineTo(value4);
    }
}
