package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * h is called twice, after t and after s, on the caller's builder.
 */
public final class PathTHSHEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.verticalLineToRelative(value1);
        builder.horizontalLineToRelative(value2);
        builder.verticalLineTo(value3);
        builder.horizontalLineToRelative(value4);
    }
}
