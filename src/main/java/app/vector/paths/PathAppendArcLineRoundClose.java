package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendArcLineRoundClose {

    /**
     * Mutates the caller's builder: lineTo with a pair, then verticalLineTo, horizontalLineTo and close().
     */
    public static void appendSegments(PathBuilder pb, float a1X, float a1Y, float r23X, float l24Y) {
        pb.lineTo(a1X, a1Y);
        pb.verticalLineTo(r23X);
        pb.horizontalLineTo(l24Y);
        pb.close();
    }
}
