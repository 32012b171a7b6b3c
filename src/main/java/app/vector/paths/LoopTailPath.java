package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * LoopTailPath - Appends a fixed sequence of path commands to an
 * existing {@link PathBuilder} builder.
 */
public final class LoopTailPath {
    /**
     * Calls verticalLineToRelative(vx1), then horizontalLineToRelative(vy1), then lineToRelative(sx2, sy2); there is no close() and nothing is returned.
     */
    public static void appendLoopTail(PathBuilder b, float vx1, float vy1, float sx2, float sy2) {
        b.verticalLineToRelative(vx1);
        b.horizontalLineToRelative(vy1);
        b.lineToRelative(sx2, sy2);
    }
}
