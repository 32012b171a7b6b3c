package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Builds a fresh PathBuilder: moveTo takes the first pair, lineTo the last pair; getNodes is not called.
 */
public final class PathKTIFactory {

    public static PathBuilder createPath(float value1, float value2, float value3, float value4, float value5) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(value1, value2);
        builder.verticalLineToRelative(value3);
        builder.lineTo(value4, value5);

        return builder;
    }
}
