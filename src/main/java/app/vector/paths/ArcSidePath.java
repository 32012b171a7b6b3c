package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * ArcSidePath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder.
 *
 * @param b  The builder to append to.
 */
public final class ArcSidePath {
    /**
     * Calls horizontalLineToRelative with ex, lineTo with the pair cx1 and cy1, then horizontalLineTo with sy, in this order.
     */
    public static void appendArcSide(PathBuilder b, float ex, float cx1, float cy1, float sy) {
        b.horizontalLineToRelative(ex);
        b.lineTo(cx1, cy1);
        b.horizontalLineTo(sy);
    }
}
