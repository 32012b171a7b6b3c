package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends to the caller's builder; lineToRelative takes the middle pair and close is always the last call.
 */
public final class PathHJGCEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineToRelative(value1);
        builder.lineToRelative(value2, value3);
        builder.horizontalLineTo(value4);
        builder.close();
    }
}
