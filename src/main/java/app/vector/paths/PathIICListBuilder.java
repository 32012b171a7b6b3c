package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * lineTo is called twice with consecutive argument pairs, then close; returns the builder's getNodes() result.
 */
public final class PathIICListBuilder {

    public static List buildPathList(PathBuilder builder, float value1, float value2, float value3, float value4) {
        builder.lineTo(value1, value2);
        builder.lineTo(value3, value4);
        builder.close();

        return builder.getNodes();
    }
}
