package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * ClosedHookPath - Appends one path command to an existing {@link f_2}
 * builder, ends it with {@code c()} and returns the builder's list.
 *
 * @param b  Existing builder object.
 */
public final class ClosedHookPath {
    /**
     * Calls only h(sx) and c() before returning b.f(); the other builder calls are left to
     * callers.
     */
    public static List buildHook(f_2 b, float sx) {
        b.h(sx);
        b.c();
        return b.f();
    }
}
