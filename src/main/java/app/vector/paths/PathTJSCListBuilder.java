package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * lineToRelative takes the middle pair between verticalLineToRelative and verticalLineTo; close runs before getNodes() is returned.
 */
public final class PathTJSCListBuilder {

    public static List buildPathList(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.verticalLineToRelative(value1);
        builder.lineToRelative(value2, value3);
        builder.verticalLineTo(value4);
        builder.close();

        return builder.getNodes();
    }
}
