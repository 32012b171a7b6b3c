package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * Calls horizontalLineToRelative, verticalLineToRelative and close on the passed builder, then returns whatever its getNodes() yields.
 */
public final class PathHTCListBuilder {

    public static List buildPathList(PathBuilder builder, float value1, float value2) {
        builder.horizontalLineToRelative(value1);
        builder.verticalLineToRelative(value2);
        builder.close();

        return builder.getNodes();
    }
}
