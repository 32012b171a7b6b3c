package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a new {@link PathBuilder} builder starting at ({@code sx, sy}), adds a
 * fixed sequence of path commands and returns the builder.
 */
public final class LeafPath {
    /**
     * Returns the new builder with no close() call; after moveTo(sx, sy), it calls horizontalLineToRelative(ex), verticalLineTo(ey) and horizontalLineTo(bx).
     */
    public static PathBuilder buildLeaf(float sx, float sy, float ex, float ey, float bx) {
        PathBuilder b = new PathBuilder();
        b.moveTo(sx, sy);
        b.horizontalLineToRelative(ex);
        b.verticalLineTo(ey);
        b.horizontalLineTo(bx);
        return b;
    }
}
