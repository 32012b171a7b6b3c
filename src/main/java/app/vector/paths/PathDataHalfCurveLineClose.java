package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataHalfCurveLineClose {

    /**
     * The second and third arguments go to j together; c() runs before f() returns.
     */
    public static List toPathData(PathBuilder pb, float h1X, float c12Y, float c23X, float l25Y) {
        pb.horizontalLineToRelative((float)h1X);
        pb.lineToRelative((float)c12Y, (float)c23X);
        pb.horizontalLineTo((float)l25Y);
        pb.close();
        return pb.getNodes();
    }
}
