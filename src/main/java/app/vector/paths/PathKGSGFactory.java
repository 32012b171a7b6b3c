package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a new PathBuilder on every call and returns it without calling getNodes, so the caller finishes it.
 */
public final class PathKGSGFactory {

    public static PathBuilder createPath(float value1, float value2, float value3, float value4, float value5) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(value1, value2);
        builder.horizontalLineTo(value3);
        builder.verticalLineTo(value4);
        builder.horizontalLineTo(value5);

        return builder;
    }
}
