package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataLineRoundCurveRoundClose {

    /**
     * Appends four single-argument calls and close() to the caller's builder, then returns getNodes().
     */
    public static List toPathData(PathBuilder pb, float l1X, float r12Y, float c22X, float r24Y) {
        pb.horizontalLineTo(l1X);
        pb.verticalLineTo(r12Y);
        pb.horizontalLineToRelative(c22X);
        pb.verticalLineTo(r24Y);
        pb.close();
        return pb.getNodes();
    }
}
