package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendCurveRoundLine {

    /**
     * Appends verticalLineToRelative, horizontalLineToRelative and verticalLineTo singly, then close(), all on the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float c11X, float r12Y, float l23X) {
        pb.verticalLineToRelative(c11X);
        pb.horizontalLineToRelative(r12Y);
        pb.verticalLineTo(l23X);
        pb.close();
    }
}
