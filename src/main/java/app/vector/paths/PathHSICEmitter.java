package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * i takes the last pair after h and s, and c closes the sequence.
 */
public final class PathHSICEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineToRelative(value1);
        builder.verticalLineTo(value2);
        builder.lineTo(value3, value4);
        builder.close();
    }
}
