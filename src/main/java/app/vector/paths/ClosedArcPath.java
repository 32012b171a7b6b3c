package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * ClosedArcPath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder, ends it with {@code close()} and returns the builder's list.
 *
 * @param b    The builder to append to.
 */
public final class ClosedArcPath {
    /**
     * verticalLineToRelative receives cx; the pair lineTo(cy, ex) comes next, then close(), and b.getNodes() is returned as a raw List.
     */
    public static List buildArc(PathBuilder b, float cx, float cy, float ex) {
        b.verticalLineToRelative(cx);
        b.lineTo(cy, ex);
        b.close();
        return b.getNodes();
    }
}
