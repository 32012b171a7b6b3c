package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * lineToRelative takes the first pair, verticalLineToRelative the third argument, and close is always the final call.
 */
public final class PathJTCEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3) {
        builder.lineToRelative(value1, value2);
        builder.verticalLineToRelative(value3);
        builder.close();
    }
}
