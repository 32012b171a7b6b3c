package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * FivePointPath - Appends a fixed sequence of four path commands to an
 * existing {@link PathBuilder} builder and ends it with {@code close()}.
 */
public final class FivePointPath {
    /**
     * Calls horizontalLineToRelative, verticalLineToRelative, horizontalLineTo and verticalLineTo with one value each, in this order, then close(); there is no return value.
     */
    public static void appendFivePoint(PathBuilder b, float ex1, float ey1, float ey2, float mx) {
        b.horizontalLineToRelative(ex1);
        b.verticalLineToRelative(ey1);
        b.horizontalLineTo(ey2);
        b.verticalLineTo(mx);
        b.close();
    }
}
