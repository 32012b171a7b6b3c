package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * close comes after verticalLineTo and horizontalLineTo; moveTo then takes the last pair of arguments.
 */
public final class PathSGCKEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.verticalLineTo(value1);
        builder.horizontalLineTo(value2);
        builder.close();
        builder.moveTo(value3, value4);
    }
}
