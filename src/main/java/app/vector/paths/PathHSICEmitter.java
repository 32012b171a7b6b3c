package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * lineTo takes the last pair after horizontalLineToRelative and verticalLineTo, and close closes the sequence.
 */
public final class PathHSICEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineToRelative(value1);
        builder.verticalLineTo(value2);
        builder.lineTo(value3, value4);
        builder.close();
    }
}
