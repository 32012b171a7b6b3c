package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class PathDataMoveHalfRoundClose {

    /**
     * Appends four calls, then returns the result of f() on the same builder.
     */
    public static List toPathData(PathBuilder pb, float m1X, float h12Y, float r23X) {
        pb.t((float)m1X);
        pb.g((float)h12Y);
        pb.s((float)r23X);
        pb.c();
        return pb.f();
    }
}
