package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Calls close before anything else, then moveTo with the first pair, on the caller's builder.
 */
public final class PathCKTGEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.close();
        builder.moveTo(value1, value2);
        builder.verticalLineToRelative(value3);
        builder.horizontalLineTo(value4);
    }
}
