package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * Alternates horizontalLineToRelative and verticalLineTo twice, calls close, then returns the getNodes() result of the caller's builder as a raw
 * List.
 */
public final class PathHSHSCListBuilder {

    public static List buildPathList(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineToRelative(value1);
        builder.verticalLineTo(value2);
        builder.horizontalLineToRelative(value3);
        builder.verticalLineTo(value4);
        builder.close();

        return builder.getNodes();
    }
}
