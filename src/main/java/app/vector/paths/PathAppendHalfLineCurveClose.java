package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendHalfLineCurveClose {

    /**
     * Appends four single-argument calls, then c(), all on the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float h1X, float l12Y, float c23X, float c25Y) {
        pb.horizontalLineToRelative((float)h1X);
        pb.verticalLineToRelative((float)l12Y);
        pb.horizontalLineToRelative((float)c23X);
        pb.verticalLineToRelative((float)c25Y);
        pb.close();
    }
}
