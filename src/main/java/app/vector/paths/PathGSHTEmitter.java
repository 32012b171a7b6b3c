package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Four single-argument calls, horizontalLineTo, verticalLineTo, horizontalLineToRelative, verticalLineToRelative, applied to the caller's builder in that order.
 */
public final class PathGSHTEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineTo(value1);
        builder.verticalLineTo(value2);
        builder.horizontalLineToRelative(value3);
        builder.verticalLineToRelative(value4);
    }
}
