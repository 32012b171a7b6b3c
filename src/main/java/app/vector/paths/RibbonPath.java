package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends two alternating pairs of path commands to an existing path and
 * ends it with {@code close()}.
 *
 * @param b    The path builder to append to.
 */
public final class RibbonPath {
    /**
     * Calls verticalLineToRelative and horizontalLineToRelative in alternation, twice, with sx, sy, ex and ey, then close().
     */
    public static void appendRibbon(PathBuilder b, float sx, float sy, float ex, float ey) {
        b.verticalLineToRelative(sx);
        b.horizontalLineToRelative(sy);
        b.verticalLineToRelative(ex);
        b.horizontalLineToRelative(ey);
        b.close();
    }
}
