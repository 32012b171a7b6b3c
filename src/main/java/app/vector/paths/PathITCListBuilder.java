package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * lineTo takes the first pair and verticalLineToRelative the third argument, then close; returns getNodes() from the same builder.
 */
public final class PathITCListBuilder {

    public static List buildPathList(PathBuilder builder, float value1, float value2, float value3) {
        builder.lineTo(value1, value2);
        builder.verticalLineToRelative(value3);
        builder.close();

        return builder.getNodes();
    }
}
