package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * close follows verticalLineToRelative; moveTo then takes the middle pair and horizontalLineToRelative the last argument.
 */
public final class PathTCKHEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.verticalLineToRelative(value1);
        builder.close();
        builder.moveTo(value2, value3);
        builder.horizontalLineToRelative(value4);
    }
}
