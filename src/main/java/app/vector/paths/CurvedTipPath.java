package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * CurvedTipPath - Creates a new {@link PathBuilder} builder starting at
 * ({@code sx, sy}), adds a fixed sequence of path commands and returns the
 * builder.
 */
public final class CurvedTipPath {
    /**
     * Creates a new builder: moveTo(sx, sy), verticalLineToRelative(bx), then lineToRelative(cx, ey), and returns it with no close() call.
     */
    public static PathBuilder buildCurvedTip(float sx, float sy, float bx, float cx, float ey) {
        PathBuilder b = new PathBuilder();
        b.moveTo(sx, sy);
        b.verticalLineToRelative(bx);
        b.lineToRelative(cx, ey);
        return b;
    }
}
