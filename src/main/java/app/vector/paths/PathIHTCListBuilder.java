package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * lineTo takes the first pair, horizontalLineToRelative and verticalLineToRelative one argument each, then close; returns the builder's getNodes() result.
 */
public final class PathIHTCListBuilder {

    public static List buildPathList(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.lineTo(value1, value2);
        builder.horizontalLineToRelative(value3);
        builder.verticalLineToRelative(value4);
        builder.close();

        return builder.getNodes();
    }
}
