package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * c comes after s and g; k then takes the last pair of arguments.
 */
public final class PathSGCKEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.verticalLineTo(value1);
        builder.horizontalLineTo(value2);
        builder.close();
        builder.moveTo(value3, value4);
    }
}
