package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * close follows horizontalLineTo and verticalLineTo; moveTo then takes the last pair of arguments.
 */
public final class PathGSCKEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineTo(value1);
        builder.verticalLineTo(value2);
        builder.close();
        builder.moveTo(value3, value4);
    }
}
