package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * DoubleStepPath - Appends a fixed sequence of path commands
 * to an existing {@link PathBuilder} builder and ends it with {@code close()}.
 */
public final class DoubleStepPath {
    /**
     * Calls verticalLineToRelative, horizontalLineToRelative, verticalLineToRelative with ox, iy and ny, then close(); nothing is returned, so b stays with the caller.
     */
    public static void appendDoubleStep(PathBuilder b, float ox, float iy, float ny) {
        b.verticalLineToRelative(ox);
        b.horizontalLineToRelative(iy);
        b.verticalLineToRelative(ny);
        b.close();
    }
}
