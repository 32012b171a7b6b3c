package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * ClosedTrianglePath - Appends a fixed sequence of path commands to an
 * existing {@link PathBuilder} builder, ends it with {@code c()} and returns the
 * builder's list.
 *
 * @param b      The path builder to append instructions to.
 */
public final class ClosedTrianglePath {
    /**
     * i receives apexX and apexY as a pair, then h(baseBx) and c() run; returns b.f() as a raw
     * List.
     */
    public static List buildTriangleClosed(PathBuilder b, float apexX, float apexY, float baseBx) {
        b.lineTo(apexX, apexY);
        b.horizontalLineToRelative(baseBx);
        b.close();
        return b.getNodes();
    }
}
