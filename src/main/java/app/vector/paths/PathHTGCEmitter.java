package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The same call order as PathHTGEmitter, but with a closing close call at the end.
 */
public final class PathHTGCEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3) {
        builder.horizontalLineToRelative(value1);
        builder.verticalLineToRelative(value2);
        builder.horizontalLineTo(value3);
        builder.close();
    }
}
