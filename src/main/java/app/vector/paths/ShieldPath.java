package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a new {@link PathBuilder} builder starting at ({@code sx, sy}), adds a
 * fixed sequence of path commands and returns the builder.
 */
public final class ShieldPath {
    /**
     * Returns the new builder with no close() call; after moveTo(sx, sy), ex, ey and bx go to horizontalLineToRelative, verticalLineToRelative and horizontalLineTo.
     */
    public static PathBuilder buildShield(float sx, float sy, float ex, float ey, float bx) {
        PathBuilder b = new PathBuilder();
        b.moveTo(sx, sy);
        b.horizontalLineToRelative(ex);
        b.verticalLineToRelative(ey);
        b.horizontalLineTo(bx);
        return b;
    }
}
