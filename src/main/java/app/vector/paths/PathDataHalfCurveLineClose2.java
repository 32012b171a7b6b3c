package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataHalfCurveLineClose2 {

    /**
     * Appends horizontalLineToRelative, verticalLineToRelative and horizontalLineTo singly, then close(), and returns getNodes() from the builder.
     */
    public static List toPathData(PathBuilder pb, float h1X, float h1Y, float l12X) {
        pb.horizontalLineToRelative(h1X);
        pb.verticalLineToRelative(h1Y);
        pb.horizontalLineTo(l12X);
        pb.close();
        return pb.getNodes();
    }
}
