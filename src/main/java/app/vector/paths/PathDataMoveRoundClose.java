package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataMoveRoundClose {

    /**
     * Applies lineTo with a pair, verticalLineTo, then close(); returns getNodes() from the same builder.
     */
    public static List toPathData(PathBuilder pb, float m1X, float r13Y, float r23X) {
        pb.lineTo(m1X, r13Y);
        pb.verticalLineTo(r23X);
        pb.close();
        return pb.getNodes();
    }
}
