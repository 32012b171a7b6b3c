package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * CurveClosePath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder and ends it with {@code c()}.
 *
 * @param b  The builder to append to.
 */
public final class CurveClosePath {
    /**
     * Calls j with cx and cy, then i with sx and sy, then c(), in this fixed order.
     */
    public static void appendCurveClose(PathBuilder b, float cx, float cy, float sx, float sy) {
        b.lineToRelative(cx, cy);
        b.lineTo(sx, sy);
        b.close();
    }
}
