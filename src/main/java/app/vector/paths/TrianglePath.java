package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * TrianglePath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder.
 *
 * @param b   The builder to append to.
 */
public final class TrianglePath {
    /**
     * Calls lineToRelative with x1 and y1, then horizontalLineToRelative with x2, then verticalLineToRelative with y2; there is no close() here.
     */
    public static void appendTriangle(PathBuilder b, float x1, float y1, float x2, float y2) {
        b.lineToRelative(x1, y1);
        b.horizontalLineToRelative(x2);
        b.verticalLineToRelative(y2);
    }
}
