package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The same call order as PathSHTGEmitter, but with a closing close call at the end.
 */
public final class PathSHTGCEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.verticalLineTo(value1);
        builder.horizontalLineToRelative(value2);
        builder.verticalLineToRelative(value3);
        builder.horizontalLineTo(value4);
        builder.close();
    }
}
