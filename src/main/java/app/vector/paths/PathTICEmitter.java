package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * lineTo takes the second and third arguments; close is the last call.
 */
public final class PathTICEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3) {
        builder.verticalLineToRelative(value1);
        builder.lineTo(value2, value3);
        builder.close();
    }
}
