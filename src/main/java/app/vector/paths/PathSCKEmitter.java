package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Ends with moveTo on the last two arguments after close; nothing is returned to the caller.
 */
public final class PathSCKEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3) {
        builder.verticalLineTo(value1);
        builder.close();
        builder.moveTo(value2, value3);
    }
}
