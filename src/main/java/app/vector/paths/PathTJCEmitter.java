package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends verticalLineToRelative, then lineToRelative with the last two arguments, and ends with close.
 */
public final class PathTJCEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3) {
        builder.verticalLineToRelative(value1);
        builder.lineToRelative(value2, value3);
        builder.close();
    }
}
