package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataCurveMoveClose {

    /**
     * Middle two arguments go to lineToRelative together; close() runs before getNodes() is returned.
     */
    public static List toPathData(PathBuilder pb, float c1X, float c1Y, float m2X) {
        pb.verticalLineToRelative(c1X);
        pb.lineToRelative(c1Y, m2X);
        pb.close();
        return pb.getNodes();
    }
}
