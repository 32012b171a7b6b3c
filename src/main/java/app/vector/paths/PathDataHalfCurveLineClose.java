package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataHalfCurveLineClose {

    /**
     * The second and third arguments go to lineToRelative together; close() runs before getNodes() returns.
     */
    public static List toPathData(PathBuilder pb, float h1X, float c12Y, float c23X, float l25Y) {
        pb.horizontalLineToRelative(h1X);
        pb.lineToRelative(c12Y, c23X);
        pb.horizontalLineTo(l25Y);
        pb.close();
        return pb.getNodes();
    }
}
