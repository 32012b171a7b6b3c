package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * horizontalLineTo is called twice, with verticalLineTo between them and verticalLineToRelative last.
 */
public final class PathGSGTEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineTo(value1);
        builder.verticalLineTo(value2);
        builder.horizontalLineTo(value3);
        builder.verticalLineToRelative(value4);
    }
}
