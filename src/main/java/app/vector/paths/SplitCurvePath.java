package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * SplitCurvePath - Appends a fixed sequence of path commands
 * to an existing {@link PathBuilder} builder, with {@code close()} in the middle.
 */
public final class SplitCurvePath {
    /**
     * close() runs between verticalLineTo(vx2) and moveTo(sx2, sy2), so the calls after it follow the close.
     */
    public static void appendSplitCurve(PathBuilder b, float vx2, float sx2, float sy2, float cx1) {
        b.verticalLineTo(vx2);
        b.close();
        b.moveTo(sx2, sy2);
        b.horizontalLineToRelative(cx1);
    }
}
