package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * close runs before moveTo, which takes the first pair; horizontalLineToRelative and verticalLineToRelative follow.
 */
public final class PathCKHTEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.close();
        builder.moveTo(value1, value2);
        builder.horizontalLineToRelative(value3);
        builder.verticalLineToRelative(value4);
    }
}
