package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendLineRoundCurve {

    /**
     * First two arguments go to moveTo together; then verticalLineTo and horizontalLineTo take one each.
     */
    public static void appendSegments(PathBuilder pb, float l2X, float r23Y, float c23X, float l24Y) {
        pb.moveTo(l2X, r23Y);
        pb.verticalLineTo(c23X);
        pb.horizontalLineTo(l24Y);
    }
}
