package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * ClosedPolygonPath - Creates a new {@link PathBuilder} builder starting at
 * ({@code sx, sy}), adds a fixed sequence of path commands, ends it with
 * {@code close()} and returns the builder's list.
 */
public final class ClosedPolygonPath {
    /**
     * Builds a fresh builder each call: moveTo(sx, sy), then horizontalLineToRelative, verticalLineToRelative, horizontalLineTo, then close(); returns b.getNodes() as a raw
     * List, not the builder.
     */
    public static List buildPolygon(float sx, float sy, float ex1, float ey1, float ey2) {
        PathBuilder b = new PathBuilder();
        b.moveTo(sx, sy);
        b.horizontalLineToRelative(ex1);
        b.verticalLineToRelative(ey1);
        b.horizontalLineTo(ey2);
        b.close();
        return b.getNodes();
    }
}
