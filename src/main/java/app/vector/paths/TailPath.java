package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * TailPath - Appends a fixed sequence of path commands to an existing
 * {@link f_2} builder, with {@code c()} after the first one.
 *
 * @param b  The builder to append to.
 */
public final class TailPath {
    /**
     * k receives ty and bx in that order, after g(tx) and c(); by then goes to s.
     */
    public static void appendTail(f_2 b, float tx, float ty, float bx, float by) {
        b.g(tx);
        b.c();
        b.k(ty, bx);
        b.s(by);
    }
}
