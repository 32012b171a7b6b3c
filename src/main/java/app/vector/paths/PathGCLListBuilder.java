package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * Calls horizontalLineTo, then close, and returns getNodes() from the builder the caller supplied.
 */
public final class PathGCLListBuilder {

    public static List buildPathList(PathBuilder builder, float value) {
        builder.horizontalLineTo(value);
        builder.close();

        return builder.getNodes();
    }
}
