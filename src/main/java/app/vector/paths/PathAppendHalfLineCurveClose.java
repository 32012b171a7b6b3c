package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendHalfLineCurveClose {

    /**
     * Appends four single-argument calls, then close(), all on the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float h1X, float l12Y, float c23X, float c25Y) {
        pb.horizontalLineToRelative(h1X);
        pb.verticalLineToRelative(l12Y);
        pb.horizontalLineToRelative(c23X);
        pb.verticalLineToRelative(c25Y);
        pb.close();
    }
}
