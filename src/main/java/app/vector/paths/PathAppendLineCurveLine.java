package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendLineCurveLine {

    /**
     * Appends four single-argument calls alternating g and t on the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float l1X, float c12Y, float c23X, float l25Y) {
        pb.g((float)l1X);
        pb.t((float)c12Y);
        pb.g((float)c23X);
        pb.t((float)l25Y);
    }
}
