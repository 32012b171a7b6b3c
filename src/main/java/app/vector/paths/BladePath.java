package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * BladePath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder.
 */
public final class BladePath {
    /**
     * Calls verticalLineTo(vx), then horizontalLineToRelative(vy), then lineToRelative(cx1, cy1), in this order; there is no close() here.
     */
    public static void appendBlade(PathBuilder b, float vx, float vy, float cx1, float cy1) {
        b.verticalLineTo(vx);
        b.horizontalLineToRelative(vy);
        b.lineToRelative(cx1, cy1);
    }
}
