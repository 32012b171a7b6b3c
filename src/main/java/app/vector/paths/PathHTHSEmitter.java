package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * horizontalLineToRelative is called twice, with verticalLineToRelative between them and verticalLineTo last.
 */
public final class PathHTHSEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineToRelative(value1);
        builder.verticalLineToRelative(value2);
        builder.horizontalLineToRelative(value3);
        builder.verticalLineTo(value4);
    }
}
