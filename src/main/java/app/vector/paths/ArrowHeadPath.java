package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a fixed sequence of three path commands to a path builder and ends
 * it with {@code close()}.
 *
 * @param b      The path builder to append to.
 */
public final class ArrowHeadPath {
    /**
     * Calls verticalLineToRelative(tipX), horizontalLineTo(tipY), verticalLineTo(baseBx), then close(); nothing is returned to the caller.
     */
    public static void appendArrowHead(PathBuilder b, float tipX, float tipY, float baseBx) {
        b.verticalLineToRelative(tipX);
        b.horizontalLineTo(tipY);
        b.verticalLineTo(baseBx);
        b.close();
    }
}
