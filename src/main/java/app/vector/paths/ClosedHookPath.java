package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * ClosedHookPath - Appends one path command to an existing {@link PathBuilder}
 * builder, ends it with {@code close()} and returns the builder's list.
 *
 * @param b  Existing builder object.
 */
public final class ClosedHookPath {
    /**
     * Calls only horizontalLineToRelative(sx) and close() before returning b.getNodes(); the other builder calls are left to
     * callers.
     */
    public static List buildHook(PathBuilder b, float sx) {
        b.horizontalLineToRelative(sx);
        b.close();
        return b.getNodes();
    }
}
