package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * BeakPath - Creates a new {@link PathBuilder} builder starting at ({@code sx, sy}),
 * adds a fixed sequence of path commands and returns the builder.
 */
public final class BeakPath {
    /**
     * Returns the new builder without close() or getNodes(), so the caller must continue it; the calls are moveTo,
     * horizontalLineTo, verticalLineToRelative, horizontalLineToRelative.
     */
    public static PathBuilder buildBeak(float sx, float sy, float tipX, float bottomY, float backX) {
        PathBuilder b = new PathBuilder();
        b.moveTo(sx, sy);
        b.horizontalLineTo(tipX);
        b.verticalLineToRelative(bottomY);
        b.horizontalLineToRelative(backX);
        return b;
    }
}
