package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendCurveArcCurveClose {

    /**
     * The second and third arguments go to lineTo together; close() runs last.
     */
    public static void appendSegments(PathBuilder pb, float c1X, float a1Y, float c23X, float c25Y) {
        pb.verticalLineToRelative(c1X);
        pb.lineTo(a1Y, c23X);
        pb.verticalLineToRelative(c25Y);
        pb.close();
    }
}
