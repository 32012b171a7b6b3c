package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * close follows horizontalLineToRelative and verticalLineToRelative; moveTo then takes the last pair of arguments.
 */
public final class PathHTCKEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineToRelative(value1);
        builder.verticalLineToRelative(value2);
        builder.close();
        builder.moveTo(value3, value4);
    }
}
