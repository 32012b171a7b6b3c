package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * ClosedMirrorPath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder, ends it with {@code c()} and returns the builder's list.
 */
public final class ClosedMirrorPath {
    /**
     * Calls h, t, h on b in that order, then c(), then returns b.f() as a raw List.
     */
    public static List buildMirrorPath(PathBuilder b, float nx, float ny, float nTh) {
        b.horizontalLineToRelative(nx);
        b.verticalLineToRelative(ny);
        b.horizontalLineToRelative(nTh);
        b.close();
        return b.getNodes();
    }
}
