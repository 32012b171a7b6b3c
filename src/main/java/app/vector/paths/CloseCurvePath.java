package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * CloseCurvePath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder, with {@code close()} before the last one.
 *
 * @param b    The builder to append to.
 */
public final class CloseCurvePath {
    /**
     * close() runs after verticalLineToRelative(nx) and horizontalLineToRelative(ny); moveTo(cx, cy) is the last call and starts after that close.
     */
    public static void appendCloseCurve(PathBuilder b, float nx, float ny, float cx, float cy) {
        b.verticalLineToRelative(nx);
        b.horizontalLineToRelative(ny);
        b.close();
        b.moveTo(cx, cy);
    }
}
