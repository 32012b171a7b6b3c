package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends two alternating pairs of path commands to an existing path and
 * ends it with {@code c()}.
 *
 * @param b    The path builder to append to.
 */
public final class RibbonPath {
    /**
     * Calls t and h in alternation, twice, with sx, sy, ex and ey, then c().
     */
    public static void appendRibbon(PathBuilder b, float sx, float sy, float ex, float ey) {
        b.verticalLineToRelative(sx);
        b.horizontalLineToRelative(sy);
        b.verticalLineToRelative(ex);
        b.horizontalLineToRelative(ey);
        b.close();
    }
}
