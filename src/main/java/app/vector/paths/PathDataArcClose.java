package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataArcClose {

    /**
     * Applies lineTo and close() to the caller's builder, then returns the result of getNodes().
     */
    public static List toPathData(PathBuilder pb, float a1X, float a1Y) {
        pb.lineTo(a1X, a1Y);
        pb.close();
        return pb.getNodes();
    }
}
