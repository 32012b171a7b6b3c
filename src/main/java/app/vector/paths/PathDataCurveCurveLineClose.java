package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataCurveCurveLineClose {

    /**
     * Appends h, t, g, s singly, then c(), and returns f() from the builder.
     */
    public static List toPathData(PathBuilder pb, float c1X, float c1Y, float c22X, float c22Y) {
        pb.h((float)c1X);
        pb.t((float)c1Y);
        pb.g((float)c22X);
        pb.s((float)c22Y);
        pb.c();
        return pb.f();
    }
}
