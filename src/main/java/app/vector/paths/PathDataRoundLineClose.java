package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataRoundLineClose {

    /**
     * Appends verticalLineTo and horizontalLineToRelative singly, then close(), and returns getNodes() from the builder.
     */
    public static List toPathData(PathBuilder pb, float r1X, float l12Y) {
        pb.verticalLineTo(r1X);
        pb.horizontalLineToRelative(l12Y);
        pb.close();
        return pb.getNodes();
    }
}
