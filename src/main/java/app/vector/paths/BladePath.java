package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * BladePath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder.
 */
public final class BladePath {
    /**
     * Calls s(vx), then h(vy), then j(cx1, cy1), in this order; there is no c() here.
     */
    public static void appendBlade(PathBuilder b, float vx, float vy, float cx1, float cy1) {
        b.verticalLineTo(vx);
        b.horizontalLineToRelative(vy);
        b.lineToRelative(cx1, cy1);
    }
}
