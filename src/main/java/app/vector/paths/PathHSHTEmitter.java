package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * horizontalLineToRelative is called twice, around verticalLineTo, and verticalLineToRelative is the last call.
 */
public final class PathHSHTEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineToRelative(value1);
        builder.verticalLineTo(value2);
        builder.horizontalLineToRelative(value3);
        builder.verticalLineToRelative(value4);
    }
}
