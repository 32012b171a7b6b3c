package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * OpenLinePath - Creates a new {@link PathBuilder} builder starting at ({@code sx, sy}),
 * adds one more path command and returns the builder.
 */
public final class OpenLinePath {
    /**
     * Only this method creates the builder; moveTo gets sx and sy before verticalLineToRelative gets ex1, and b is returned
     * without close().
     */
    public static PathBuilder createLinePath(
            float sx, float sy, float ex1) {
        PathBuilder b = new PathBuilder();
        b.moveTo(sx, sy);
        b.verticalLineToRelative(ex1);
        return b;
    }
}
