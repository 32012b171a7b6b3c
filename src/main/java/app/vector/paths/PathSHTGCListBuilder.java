package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * Calls verticalLineTo, horizontalLineToRelative, verticalLineToRelative, horizontalLineTo and close on the caller's builder, then returns its getNodes() result.
 */
public final class PathSHTGCListBuilder {

    public static List buildPathList(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.verticalLineTo(value1);
        builder.horizontalLineToRelative(value2);
        builder.verticalLineToRelative(value3);
        builder.horizontalLineTo(value4);
        builder.close();

        return builder.getNodes();
    }
}
