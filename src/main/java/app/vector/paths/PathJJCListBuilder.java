package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * Feeds the two argument pairs to lineToRelative in order, calls close, then returns the builder's getNodes() result.
 */
public final class PathJJCListBuilder {

    public static List buildPathList(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.lineToRelative(value1, value2);
        builder.lineToRelative(value3, value4);
        builder.close();

        return builder.getNodes();
    }
}
