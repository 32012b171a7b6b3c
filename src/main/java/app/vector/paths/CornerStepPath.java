package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * CornerStepPath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder and ends it with {@code close()}.
 *
 * @param b  The builder object.
 */
public final class CornerStepPath {
    /**
     * Calls lineToRelative(bx, by), then horizontalLineTo(ny), then close(), and returns nothing, so callers keep using b.
     */
    public static void appendCornerStep(PathBuilder b, float bx, float by, float ny) {
        b.lineToRelative(bx, by);
        b.horizontalLineTo(ny);
        b.close();
    }
}
