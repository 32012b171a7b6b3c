package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * NotchPath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder and ends it with {@code close()}.
 *
 * @param b  The builder to append to.
 */
public final class NotchPath {
    /**
     * Calls verticalLineToRelative(mx), then horizontalLineToRelative(my), then lineTo(lx, ly), then close(); the two single-value calls come before
     * the pair.
     */
    public static void appendNotch(PathBuilder b, float mx, float my, float lx, float ly) {
        b.verticalLineToRelative(mx);
        b.horizontalLineToRelative(my);
        b.lineTo(lx, ly);
        b.close();
    }
}
