package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * ClosedQuadPath - Appends one four-value path command to an existing
 * {@link PathBuilder} builder, ends it with {@code close()} and returns the builder's list.
 *
 * @param b   The builder to append to.
 */
public final class ClosedQuadPath {
    /**
     * All four values go to one call, reflectiveCurveToRelative(vx, cy1, vx3, ny), in this order; then close() runs and b.getNodes()
     * is returned.
     */
    public static List buildClosedQuad(PathBuilder b, float vx, float cy1, float vx3, float ny) {
        b.reflectiveCurveToRelative(vx, cy1, vx3, ny);
        b.close();
        return b.getNodes();
    }
}
