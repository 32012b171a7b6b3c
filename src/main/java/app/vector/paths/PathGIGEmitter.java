package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * horizontalLineTo is called twice, around lineTo, which takes the middle pair.
 */
public final class PathGIGEmitter {

    public static void appendSegments(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineTo(value1);
        builder.lineTo(value2, value3);
        builder.horizontalLineTo(value4);
    }
}
