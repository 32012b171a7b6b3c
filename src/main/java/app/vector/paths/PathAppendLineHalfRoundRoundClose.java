package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendLineHalfRoundRoundClose {

    /**
     * Appends four single-argument calls then c(), in fixed order, to the given builder.
     */
    public static void appendSegments(PathBuilder pb, float l12X, float h13Y, float r25X, float r2Y) {
        pb.g((float)l12X);
        pb.t((float)h13Y);
        pb.h((float)r25X);
        pb.s((float)r2Y);
        pb.c();
    }
}
