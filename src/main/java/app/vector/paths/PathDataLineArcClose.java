package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataLineArcClose {

    /**
     * Appends horizontalLineTo and lineTo, then close() on the caller's builder, and returns getNodes().
     */
    public static List toPathData(PathBuilder pb, float l1X, float a12Y, float a23X) {
        pb.horizontalLineTo(l1X);
        pb.lineTo(a12Y, a23X);
        pb.close();
        return pb.getNodes();
    }
}
