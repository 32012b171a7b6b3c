package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * PivotCornerPath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder and ends it with {@code close()}.
 */
public final class PivotCornerPath {
    /**
     * Calls lineToRelative(ix, iy), then verticalLineTo(ex), then close(); b stays open for further calls by the caller.
     */
    public static void appendPivotCorner(PathBuilder b, float ix, float iy, float ex) {
        b.lineToRelative(ix, iy);
        b.verticalLineTo(ex);
        b.close();
    }
}
