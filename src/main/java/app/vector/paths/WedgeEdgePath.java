package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a fixed sequence of four path commands to an existing builder.
 *
 * @param b    The builder to adjust.
 */
public final class WedgeEdgePath {
    /**
     * Calls horizontalLineToRelative, verticalLineToRelative, horizontalLineTo and verticalLineTo with sx, sy, ex and ey, one each, in this order.
     */
    public static void appendWedgeEdge(PathBuilder b, float sx, float sy, float ex, float ey) {
        b.horizontalLineToRelative(sx);
        b.verticalLineToRelative(sy);
        b.horizontalLineTo(ex);
        b.verticalLineTo(ey);
    }
}
