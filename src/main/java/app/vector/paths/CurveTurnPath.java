package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * CurveTurnPath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder.
 *
 * @param b  The builder to append to.
 */
public final class CurveTurnPath {
    /**
     * Calls lineToRelative(cx, cy), then verticalLineTo(hx), then horizontalLineTo(vy); no close() or return, so the caller finishes b.
     */
    public static void appendCurveTurn(PathBuilder b, float cx, float cy, float hx, float vy) {
        b.lineToRelative(cx, cy);
        b.verticalLineTo(hx);
        b.horizontalLineTo(vy);
    }
}
