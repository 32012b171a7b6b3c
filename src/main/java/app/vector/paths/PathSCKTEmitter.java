package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * close is called after verticalLineTo and before moveTo, which takes the middle pair of arguments.
 */
public final class PathSCKTEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.verticalLineTo(value1);
        builder.close();
        builder.moveTo(value2, value3);
        builder.verticalLineToRelative(value4);
    }
}
