package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataMoveCurveClose {

    /**
     * First two arguments go to lineToRelative together; verticalLineToRelative, then close(), then getNodes() is returned.
     */
    public static List toPathData(PathBuilder pb, float m1X, float c12Y, float c23X) {
        pb.lineToRelative(m1X, c12Y);
        pb.verticalLineToRelative(c23X);
        pb.close();
        return pb.getNodes();
    }
}
