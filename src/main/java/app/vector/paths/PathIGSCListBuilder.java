package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * Mutates the passed builder, then returns whatever its getNodes() gives as a raw, untyped List.
 */
public final class PathIGSCListBuilder {

    public static List buildPathList(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.lineTo(value1, value2);
        builder.horizontalLineTo(value3);
        builder.verticalLineTo(value4);
        builder.close();

        return builder.getNodes();
    }
}
