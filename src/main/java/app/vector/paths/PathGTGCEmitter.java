package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * horizontalLineTo is called twice, around verticalLineToRelative, and close is always the final call.
 */
public final class PathGTGCEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3) {
        builder.horizontalLineTo(value1);
        builder.verticalLineToRelative(value2);
        builder.horizontalLineTo(value3);
        builder.close();
    }
}
