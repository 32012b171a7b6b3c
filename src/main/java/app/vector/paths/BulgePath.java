package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * BulgePath - Appends a fixed sequence of path commands
 * to an existing {@link PathBuilder} builder.
 */
public final class BulgePath {
    /**
     * Calls lineToRelative(vx, vy1), then verticalLineTo(ey), then horizontalLineToRelative(ex); note that ey goes to verticalLineTo before ex goes to horizontalLineToRelative.
     */
    public static void appendBulge(PathBuilder b, float vx, float vy1, float ey, float ex) {
        b.lineToRelative(vx, vy1);
        b.verticalLineTo(ey);
        b.horizontalLineToRelative(ex);
    }
}
