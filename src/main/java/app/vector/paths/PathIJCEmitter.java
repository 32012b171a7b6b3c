package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * lineTo and lineToRelative each take one argument pair in turn, then close.
 */
public final class PathIJCEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.lineTo(value1, value2);
        builder.lineToRelative(value3, value4);
        builder.close();
    }
}
