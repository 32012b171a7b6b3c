package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * close runs first; moveTo and lineToRelative then each take one pair of arguments.
 */
public final class PathCKJEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.close();
        builder.moveTo(value1, value2);
        builder.lineToRelative(value3, value4);
    }
}
