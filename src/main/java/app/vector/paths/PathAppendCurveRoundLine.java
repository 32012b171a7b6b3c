package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendCurveRoundLine {

    /**
     * Appends t, h and s singly, then c(), all on the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float c11X, float r12Y, float l23X) {
        pb.verticalLineToRelative((float)c11X);
        pb.horizontalLineToRelative((float)r12Y);
        pb.verticalLineTo((float)l23X);
        pb.close();
    }
}
