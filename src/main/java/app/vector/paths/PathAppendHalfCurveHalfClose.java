package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendHalfCurveHalfClose {

    /**
     * Appends horizontalLineToRelative, verticalLineToRelative and horizontalLineToRelative singly, then close(), on the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float h1X, float c12Y, float h23X) {
        pb.horizontalLineToRelative(h1X);
        pb.verticalLineToRelative(c12Y);
        pb.horizontalLineToRelative(h23X);
        pb.close();
    }
}
