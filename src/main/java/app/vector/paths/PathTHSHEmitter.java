package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * horizontalLineToRelative is called twice, after verticalLineToRelative and after verticalLineTo, on the caller's builder.
 */
public final class PathTHSHEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.verticalLineToRelative(value1);
        builder.horizontalLineToRelative(value2);
        builder.verticalLineTo(value3);
        builder.horizontalLineToRelative(value4);
    }
}
