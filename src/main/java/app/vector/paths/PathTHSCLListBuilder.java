package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * Calls verticalLineToRelative, horizontalLineToRelative, verticalLineTo and close, then returns the builder's getNodes() result as a raw List.
 */
public final class PathTHSCLListBuilder {

    public static List buildPathList(PathBuilder builder, float value1, float value2, float value3) {
        builder.verticalLineToRelative(value1);
        builder.horizontalLineToRelative(value2);
        builder.verticalLineTo(value3);
        builder.close();

        return builder.getNodes();
    }
}
