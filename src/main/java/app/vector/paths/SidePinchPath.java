package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * SidePinchPath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder, with {@code close()} after the first one.
 */
public final class SidePinchPath {
    /**
     * moveTo receives vy and vx2 in that order, after verticalLineToRelative(vx1) and close(); verticalLineToRelative(vy2) follows.
     */
    public static void appendSidePinch(PathBuilder b, float vx1, float vy, float vx2, float vy2) {
        b.verticalLineToRelative(vx1);
        b.close();
        b.moveTo(vy, vx2);
        b.verticalLineToRelative(vy2);
    }
}
