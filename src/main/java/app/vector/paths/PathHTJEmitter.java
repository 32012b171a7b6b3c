package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * lineToRelative takes the last pair after horizontalLineToRelative and verticalLineToRelative have each taken one argument.
 */
public final class PathHTJEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineToRelative(value1);
        builder.verticalLineToRelative(value2);
        builder.lineToRelative(value3, value4);
    }
}
