package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * PivotCornerPath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder and ends it with {@code c()}.
 */
public final class PivotCornerPath {
    /**
     * Calls j(ix, iy), then s(ex), then c(); b stays open for further calls by the caller.
     */
    public static void appendPivotCorner(PathBuilder b, float ix, float iy, float ex) {
        b.lineToRelative(ix, iy);
        b.verticalLineTo(ex);
        b.close();
    }
}
