package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * Feeds the two argument pairs to j in order, calls c, then returns the builder's f() result.
 */
public final class PathJJCListBuilder {

    public static List buildPathList(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.lineToRelative(value1, value2);
        builder.lineToRelative(value3, value4);
        builder.close();

        return builder.getNodes();
    }
}
