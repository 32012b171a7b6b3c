package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataMoveHalfRoundClose {

    /**
     * Appends four calls, then returns the result of getNodes() on the same builder.
     */
    public static List toPathData(PathBuilder pb, float m1X, float h12Y, float r23X) {
        pb.verticalLineToRelative(m1X);
        pb.horizontalLineTo(h12Y);
        pb.verticalLineTo(r23X);
        pb.close();
        return pb.getNodes();
    }
}
