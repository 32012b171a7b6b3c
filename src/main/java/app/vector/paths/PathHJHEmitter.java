package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * horizontalLineToRelative is called twice, around lineToRelative, which takes the second and third arguments.
 */
public final class PathHJHEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineToRelative(value1);
        builder.lineToRelative(value2, value3);
        builder.horizontalLineToRelative(value4);
    }
}
