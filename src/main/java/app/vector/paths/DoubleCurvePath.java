package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * DoubleCurvePath - Appends two path commands of the same kind to an existing
 * {@link PathBuilder} builder and ends it with {@code close()}.
 */
public final class DoubleCurvePath {
    /**
     * Calls lineToRelative twice, first with (nx, ny) and then with (vx, vy); close() runs after both.
     */
    public static void appendDoubleCurve(PathBuilder b, float nx, float ny, float vx, float vy) {
        b.lineToRelative(nx, ny);
        b.lineToRelative(vx, vy);
        b.close();
    }
}
