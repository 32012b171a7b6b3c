package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataRoundHalfRoundClose {

    /**
     * Appends verticalLineTo, horizontalLineToRelative, verticalLineTo and close() to the caller's builder, then returns getNodes().
     */
    public static List toPathData(PathBuilder pb, float r1X, float h12Y, float r23X) {
        pb.verticalLineTo(r1X);
        pb.horizontalLineToRelative(h12Y);
        pb.verticalLineTo(r23X);
        pb.close();
        return pb.getNodes();
    }
}
