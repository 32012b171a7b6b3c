package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendArcLineRoundClose {

    /**
     * Mutates the caller's builder: i with a pair, then s, g and c().
     */
    public static void appendSegments(PathBuilder pb, float a1X, float a1Y, float r23X, float l24Y) {
        pb.lineTo((float)a1X, (float)a1Y);
        pb.verticalLineTo((float)r23X);
        pb.horizontalLineTo((float)l24Y);
        pb.close();
    }
}
