package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * LinkPath - Appends a fixed sequence of three path commands
 * to an existing {@link PathBuilder} builder.
 */
public final class LinkPath {
    /**
     * Calls verticalLineTo, horizontalLineToRelative, verticalLineTo with ex, ey and sx, in this order; nothing is returned.
     */
    public static void appendLink(PathBuilder b, float ex, float ey, float sx) {
        b.verticalLineTo(ex);
        b.horizontalLineToRelative(ey);
        b.verticalLineTo(sx);
    }
}
