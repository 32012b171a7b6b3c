package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * lineTo receives the third and fourth arguments after verticalLineToRelative and horizontalLineToRelative.
 */
public final class PathTHIEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.verticalLineToRelative(value1);
        builder.horizontalLineToRelative(value2);
        builder.lineTo(value3, value4);
    }
}
