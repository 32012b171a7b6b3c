package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataMoveArcCurveClose {

    /**
     * Applies lineTo and lineToRelative with argument pairs, then close(), and returns getNodes() from the builder.
     */
    public static List toPathData(PathBuilder pb, float m1X, float a1Y, float c23X, float c25Y) {
        pb.lineTo(m1X, a1Y);
        pb.lineToRelative(c23X, c25Y);
        pb.close();
        return pb.getNodes();
    }
}
