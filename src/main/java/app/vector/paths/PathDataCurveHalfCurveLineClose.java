package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataCurveHalfCurveLineClose {

    /**
     * Appends four calls and close() to the caller's builder, then returns what getNodes() gives.
     */
    public static List toPathData(PathBuilder pb, float c1X, float h12Y, float c23X, float l25Y) {
        pb.verticalLineToRelative(c1X);
        pb.horizontalLineToRelative(h12Y);
        pb.verticalLineToRelative(c23X);
        pb.horizontalLineTo(l25Y);
        pb.close();
        return pb.getNodes();
    }
}
