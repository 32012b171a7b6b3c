package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * ArrowShaftPath - Appends a fixed sequence of path commands
 * to an existing {@link PathBuilder} builder.
 */
public final class ArrowShaftPath {
    /**
     * moveTo(dx, dy) is called on the existing builder b, followed by horizontalLineTo(ex) and verticalLineTo(ey).
     */
    public static void appendArrowShaft(PathBuilder b, float dx, float dy, float ex, float ey) {
        b.moveTo(dx, dy);
        b.horizontalLineTo(ex);
        b.verticalLineTo(ey);
    }
}
