package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * Calls verticalLineToRelative and close, then returns getNodes() from the builder the caller supplied.
 */
public final class PathTCListBuilder {

    public static List buildPathList(PathBuilder builder, float value) {
        builder.verticalLineToRelative(value);
        builder.close();

        return builder.getNodes();
    }
}
