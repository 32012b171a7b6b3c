package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * lineTo takes the final two arguments after horizontalLineToRelative and verticalLineToRelative have each taken one.
 */
public final class PathHTIEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineToRelative(value1);
        builder.verticalLineToRelative(value2);
        builder.lineTo(value3, value4);
    }
}
