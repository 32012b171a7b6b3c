/*
 * Extends the caller's builder with four relative segments that form a stepped run and returns
 * nothing.
 */
package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Alternates horizontalLineToRelative and verticalLineToRelative twice with no close call.
 */
public final class PathHTHTEmitter {

    /**
     * The pen ends offset by (value1 + value3, value2 + value4), so 1, 2, 3, 4 gives (4, 6).
     */
    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineToRelative(value1);
        builder.verticalLineToRelative(value2);
        builder.horizontalLineToRelative(value3);
        builder.verticalLineToRelative(value4);
    }
}
