package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * TailPath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder, with {@code c()} after the first one.
 *
 * @param b  The builder to append to.
 */
public final class TailPath {
    /**
     * k receives ty and bx in that order, after g(tx) and c(); by then goes to s.
     */
    public static void appendTail(PathBuilder b, float tx, float ty, float bx, float by) {
        b.horizontalLineTo(tx);
        b.close();
        b.moveTo(ty, bx);
        b.verticalLineTo(by);
    }
}
