package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * verticalLineToRelative is called twice, with horizontalLineToRelative between them and horizontalLineTo last.
 */
public final class PathTHTGEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.verticalLineToRelative(value1);
        builder.horizontalLineToRelative(value2);
        builder.verticalLineToRelative(value3);
        builder.horizontalLineTo(value4);
    }
}
