package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * close comes after verticalLineTo; moveTo then takes the middle pair and horizontalLineTo the last argument.
 */
public final class PathSCKGEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.verticalLineTo(value1);
        builder.close();
        builder.moveTo(value2, value3);
        builder.horizontalLineTo(value4);
    }
}
