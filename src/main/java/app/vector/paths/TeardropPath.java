package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * TeardropPath - Creates a new {@link PathBuilder} builder starting at
 * ({@code sx, sy}), adds a fixed sequence of path commands and returns the
 * builder.
 */
public final class TeardropPath {
    /**
     * Creates a new builder: moveTo(sx, sy), horizontalLineTo(bx), then lineToRelative(cx, ey), and returns it with no close() call.
     */
    public static PathBuilder buildTeardrop(float sx, float sy, float bx, float cx, float ey) {
        PathBuilder b = new PathBuilder();
        b.moveTo(sx, sy);
        b.horizontalLineTo(bx);
        b.lineToRelative(cx, ey);
        return b;
    }
}
