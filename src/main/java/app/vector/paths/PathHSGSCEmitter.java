package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * verticalLineTo is called twice, around horizontalLineTo, and close always comes last.
 */
public final class PathHSGSCEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineToRelative(value1);
        builder.verticalLineTo(value2);
        builder.horizontalLineTo(value3);
        builder.verticalLineTo(value4);
        builder.close();
    }
}
