package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * close comes between horizontalLineTo and moveTo; horizontalLineTo is called again with the last argument.
 */
public final class PathGCKGEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineTo(value1);
        builder.close();
        builder.moveTo(value2, value3);
        builder.horizontalLineTo(value4);
    }
}
