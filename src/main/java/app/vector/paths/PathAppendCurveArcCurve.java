package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendCurveArcCurve {

    /**
     * The second and third arguments go to lineToRelative together, between two verticalLineToRelative calls.
     */
    public static void appendSegments(PathBuilder pb, float c1X, float c1Y, float a23X, float c25Y) {
        pb.verticalLineToRelative(c1X);
        pb.lineToRelative(c1Y, a23X);
        pb.verticalLineToRelative(c25Y);
    }
}
