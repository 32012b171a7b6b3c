package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a fixed sequence of three path commands to a path builder and ends
 * it with {@code c()}.
 *
 * @param b      The path builder to append to.
 */
public final class ArrowHeadPath {
    /**
     * Calls t(tipX), g(tipY), s(baseBx), then c(); nothing is returned to the caller.
     */
    public static void appendArrowHead(PathBuilder b, float tipX, float tipY, float baseBx) {
        b.verticalLineToRelative(tipX);
        b.horizontalLineTo(tipY);
        b.verticalLineTo(baseBx);
        b.close();
    }
}
