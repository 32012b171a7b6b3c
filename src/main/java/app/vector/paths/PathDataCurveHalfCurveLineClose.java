package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataCurveHalfCurveLineClose {

    /**
     * Appends four calls and c() to the caller's builder, then returns what f() gives.
     */
    public static List toPathData(PathBuilder pb, float c1X, float h12Y, float c23X, float l25Y) {
        pb.t((float)c1X);
        pb.h((float)h12Y);
        pb.t((float)c23X);
        pb.g((float)l25Y);
        pb.c();
        return pb.f();
    }
}
