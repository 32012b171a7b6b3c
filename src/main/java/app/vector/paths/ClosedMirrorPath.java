package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * ClosedMirrorPath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder, ends it with {@code close()} and returns the builder's list.
 */
public final class ClosedMirrorPath {
    /**
     * Calls horizontalLineToRelative, verticalLineToRelative, horizontalLineToRelative on b in that order, then close(), then returns b.getNodes() as a raw List.
     */
    public static List buildMirrorPath(PathBuilder b, float nx, float ny, float nTh) {
        b.horizontalLineToRelative(nx);
        b.verticalLineToRelative(ny);
        b.horizontalLineToRelative(nTh);
        b.close();
        return b.getNodes();
    }
}
