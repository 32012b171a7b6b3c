package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataRoundArcClose {

    /**
     * Applies verticalLineTo, then lineTo with a pair, then close(), and returns getNodes().
     */
    public static List toPathData(PathBuilder pb, float r1X, float a1Y, float a23X) {
        pb.verticalLineTo(r1X);
        pb.lineTo(a1Y, a23X);
        pb.close();
        return pb.getNodes();
    }
}
