package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataCurveCurveLineClose {

    /**
     * Appends horizontalLineToRelative, verticalLineToRelative, horizontalLineTo, verticalLineTo singly, then close(), and returns getNodes() from the builder.
     */
    public static List toPathData(PathBuilder pb, float c1X, float c1Y, float c22X, float c22Y) {
        pb.horizontalLineToRelative(c1X);
        pb.verticalLineToRelative(c1Y);
        pb.horizontalLineTo(c22X);
        pb.verticalLineTo(c22Y);
        pb.close();
        return pb.getNodes();
    }
}
