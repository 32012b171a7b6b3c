package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * ClosedQuadLoop - Appends one four-value path command to an existing
 * {@link PathBuilder} builder, ends it with {@code close()} and returns the builder's list.
 *
 * @param b   The builder to append to.
 */
public final class ClosedQuadLoop {
    /**
     * All four values go to one call, reflectiveCurveTo(cx, cy, ex, ey), in this order; then close() runs and b.getNodes() is
     * returned.
     */
    public static List buildQuadLoop(PathBuilder b, float cx, float cy, float ex, float ey) {
        b.reflectiveCurveTo(cx, cy, ex, ey);
        b.close();
        return b.getNodes();
    }
}
