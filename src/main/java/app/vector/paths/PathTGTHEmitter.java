package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * verticalLineToRelative is called twice, before horizontalLineTo and before horizontalLineToRelative, on the caller's builder.
 */
public final class PathTGTHEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.verticalLineToRelative(value1);
        builder.horizontalLineTo(value2);
        builder.verticalLineToRelative(value3);
        builder.horizontalLineToRelative(value4);
    }
}
