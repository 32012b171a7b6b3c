package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Three single-argument calls: t, h, then s.
 */
public final class PathTHSEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3) {
        builder.verticalLineToRelative(value1);
        builder.horizontalLineToRelative(value2);
        builder.verticalLineTo(value3);
    }
}
