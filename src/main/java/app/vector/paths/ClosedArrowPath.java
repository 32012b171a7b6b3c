package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * Appends a fixed sequence of four path commands to an existing builder,
 * ends it with {@code close()} and returns the builder's list.
 */
public final class ClosedArrowPath {
    /**
     * Calls horizontalLineTo, verticalLineToRelative, horizontalLineToRelative and verticalLineTo with one value each, in this order, then close(), and returns b.getNodes().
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
