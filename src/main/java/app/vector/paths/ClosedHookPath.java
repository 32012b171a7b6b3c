package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * ClosedHookPath - Appends one path command to an existing {@link PathBuilder}
 * builder, ends it with {@code c()} and returns the builder's list.
 *
 * @param b  Existing builder object.
 */
public final class ClosedHookPath {
    /**
     * Calls only h(sx) and c() before returning b.f(); the other builder calls are left to
     * callers.
     */
    public static List buildHook(PathBuilder b, float sx) {
        b.horizontalLineToRelative(sx);
        b.close();
        return b.getNodes();
    }
}
