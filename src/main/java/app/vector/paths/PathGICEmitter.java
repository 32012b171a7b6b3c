package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * horizontalLineTo takes one argument, lineTo the next pair, and close closes the sequence.
 */
public final class PathGICEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3) {
        builder.horizontalLineTo(value1);
        builder.lineTo(value2, value3);
        builder.close();
    }
}
