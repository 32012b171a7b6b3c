package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * horizontalLineToRelative takes the first argument and lineToRelative the next pair; returns getNodes() after close.
 */
public final class PathHJCListBuilder {

    public static List buildPathList(PathBuilder builder, float value1, float value2, float value3) {
        builder.horizontalLineToRelative(value1);
        builder.lineToRelative(value2, value3);
        builder.close();

        return builder.getNodes();
    }
}
