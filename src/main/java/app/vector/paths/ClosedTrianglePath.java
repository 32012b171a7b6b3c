package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * ClosedTrianglePath - Appends a fixed sequence of path commands to an
 * existing {@link PathBuilder} builder, ends it with {@code close()} and returns the
 * builder's list.
 *
 * @param b      The path builder to append instructions to.
 */
public final class ClosedTrianglePath {
    /**
     * lineTo receives apexX and apexY as a pair, then horizontalLineToRelative(baseBx) and close() run; returns b.getNodes() as a raw
     * List.
     */
    public static List buildTriangleClosed(PathBuilder b, float apexX, float apexY, float baseBx) {
        b.lineTo(apexX, apexY);
        b.horizontalLineToRelative(baseBx);
        b.close();
        return b.getNodes();
    }
}
