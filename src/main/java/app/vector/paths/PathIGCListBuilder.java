package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * i takes the first pair and g the third argument, then c; returns f().
 */
public final class PathIGCListBuilder {

    public static List buildPathList(PathBuilder builder, float value1, float value2, float value3) {
        builder.lineTo(value1, value2);
        builder.horizontalLineTo(value3);
        builder.close();

        return builder.getNodes();
    }
}
