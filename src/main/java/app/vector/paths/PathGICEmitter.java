package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * g takes one argument, i the next pair, and c closes the sequence.
 */
public final class PathGICEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3) {
        builder.horizontalLineTo(value1);
        builder.lineTo(value2, value3);
        builder.close();
    }
}
