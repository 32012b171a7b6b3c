package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * Alternates horizontalLineToRelative and verticalLineToRelative twice, calls close, then returns getNodes() from the same builder the caller passed.
 */
public final class PathHTHTCListBuilder {

    public static List buildPathList(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.horizontalLineToRelative(value1);
        builder.verticalLineToRelative(value2);
        builder.horizontalLineToRelative(value3);
        builder.verticalLineToRelative(value4);
        builder.close();

        return builder.getNodes();
    }
}
