package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendLineRoundCurve {

    /**
     * First two arguments go to k together; then s and g take one each.
     */
    public static void appendSegments(PathBuilder pb, float l2X, float r23Y, float c23X, float l24Y) {
        pb.moveTo((float)l2X, (float)r23Y);
        pb.verticalLineTo((float)c23X);
        pb.horizontalLineTo((float)l24Y);
    }
}
