package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataMoveRoundClose {

    /**
     * Applies i with a pair, s, then c(); returns f() from the same builder.
     */
    public static List toPathData(PathBuilder pb, float m1X, float r13Y, float r23X) {
        pb.lineTo(m1X, r13Y);
        pb.verticalLineTo(r23X);
        pb.close();
        return pb.getNodes();
    }
}
