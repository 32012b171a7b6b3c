package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendCurveLineCurve {

    /**
     * Appends three single-argument calls, t, g, t, to the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float c11X, float l12Y, float c23X) {
        pb.t((float)c11X);
        pb.g((float)l12Y);
        pb.t((float)c23X);
    }
}
