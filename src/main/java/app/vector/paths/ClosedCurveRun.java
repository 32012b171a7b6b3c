package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * ClosedCurveRun - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder, ends it with {@code close()} and returns the builder's list.
 *
 * @param b    Existing builder object.
 */
public final class ClosedCurveRun {
    /**
     * Calls lineTo(cx1, cy1), verticalLineToRelative(vy) and horizontalLineToRelative(bx2) in this order, then close(), and returns b.getNodes() as a raw
     * List.
     */
    public static List buildClosedCurve(PathBuilder b, float cx1, float cy1,
            float vy, float bx2) {
        b.lineTo(cx1, cy1);
        b.verticalLineToRelative(vy);
        b.horizontalLineToRelative(bx2);
        b.close();
        return b.getNodes();
    }
}
