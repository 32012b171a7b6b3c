package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataCurveLineClose {

    /**
     * Appends verticalLineToRelative and horizontalLineTo, then close(), then returns getNodes() from the same builder.
     */
    public static List toPathData(PathBuilder pb, float c1X, float l12Y) {
        pb.verticalLineToRelative(c1X);
        pb.horizontalLineTo(l12Y);
        pb.close();
        return pb.getNodes();
    }
}
