package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * Appends a fixed sequence of four path commands to an existing builder,
 * ends it with {@code c()} and returns the builder's list.
 */
public final class ClosedArrowPath {
    /**
     * Calls g, t, h and s with one value each, in this order, then c(), and returns b.f().
     */
    public static List buildArrow(PathBuilder b, float sx, float sy, float ex, float ey) {
        b.horizontalLineTo(sx);
        b.verticalLineToRelative(sy);
        b.horizontalLineToRelative(ex);
        b.verticalLineTo(ey);
        b.close();
        return b.getNodes();
    }
}
