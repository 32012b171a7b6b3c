package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * moveTo receives the second and third arguments after close; nothing is returned to the caller.
 */
public final class PathTCKEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3) {
        builder.verticalLineToRelative(value1);
        builder.close();
        builder.moveTo(value2, value3);
    }
}
