package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * ZigzagPath - Appends a fixed sequence of three path commands to an
 * existing {@link PathBuilder} builder.
 */
public final class ZigzagPath {
    /**
     * Calls verticalLineTo, horizontalLineTo, verticalLineTo on b in this order with nx1, ny1 and nx2; there is no close() here.
     */
    public static void appendZigzag(PathBuilder b, float nx1, float ny1, float nx2) {
        b.verticalLineTo(nx1);
        b.horizontalLineTo(ny1);
        b.verticalLineTo(nx2);
    }
}
