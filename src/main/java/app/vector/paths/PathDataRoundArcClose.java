package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataRoundArcClose {

    /**
     * Applies s, then i with a pair, then c(), and returns f().
     */
    public static List toPathData(PathBuilder pb, float r1X, float a1Y, float a23X) {
        pb.verticalLineTo(r1X);
        pb.lineTo(a1Y, a23X);
        pb.close();
        return pb.getNodes();
    }
}
