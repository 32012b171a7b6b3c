package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * CloseCurvePath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder, with {@code c()} before the last one.
 *
 * @param b    The builder to append to.
 */
public final class CloseCurvePath {
    /**
     * c() runs after t(nx) and h(ny); k(cx, cy) is the last call and starts after that close.
     */
    public static void appendCloseCurve(PathBuilder b, float nx, float ny, float cx, float cy) {
        b.verticalLineToRelative(nx);
        b.horizontalLineToRelative(ny);
        b.close();
        b.moveTo(cx, cy);
    }
}
