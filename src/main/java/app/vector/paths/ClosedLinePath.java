package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * ClosedLinePath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder, ends it with {@code close()} and returns the builder's list.
 *
 * @param b   Existing builder object.
 */
public final class ClosedLinePath {
    /**
     * Calls verticalLineToRelative with vy2 and horizontalLineToRelative with vx1, then close(), and returns b.getNodes() as a raw List.
     */
    public static List buildClosedLine(PathBuilder b, float vy2, float vx1) {
        b.verticalLineToRelative(vy2);
        b.horizontalLineToRelative(vx1);
        b.close();
        return b.getNodes();
    }
}
