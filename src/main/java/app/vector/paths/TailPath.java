package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * TailPath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder, with {@code close()} after the first one.
 *
 * @param b  The builder to append to.
 */
public final class TailPath {
    /**
     * moveTo receives ty and bx in that order, after horizontalLineTo(tx) and close(); by then goes to verticalLineTo.
     */
    public static void appendTail(PathBuilder b, float tx, float ty, float bx, float by) {
        b.horizontalLineTo(tx);
        b.close();
        b.moveTo(ty, bx);
        b.verticalLineTo(by);
    }
}
