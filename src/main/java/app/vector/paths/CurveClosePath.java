package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * CurveClosePath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder and ends it with {@code close()}.
 *
 * @param b  The builder to append to.
 */
public final class CurveClosePath {
    /**
     * Calls lineToRelative with cx and cy, then lineTo with sx and sy, then close(), in this fixed order.
     */
    public static void appendCurveClose(PathBuilder b, float cx, float cy, float sx, float sy) {
        b.lineToRelative(cx, cy);
        b.lineTo(sx, sy);
        b.close();
    }
}
