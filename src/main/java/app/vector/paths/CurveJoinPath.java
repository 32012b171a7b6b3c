package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * CurveJoinPath - Appends a fixed sequence of path commands to an existing
 * {@link PathBuilder} builder.
 */
public final class CurveJoinPath {
    /**
     * Passes vx to verticalLineToRelative, then the pair cx2 and cy2 to lineTo, then nx to horizontalLineToRelative, in this order.
     */
    public static void appendCurveJoin(PathBuilder b, float vx, float cx2, float cy2, float nx) {
        b.verticalLineToRelative(vx);
        b.lineTo(cx2, cy2);
        b.horizontalLineToRelative(nx);
    }
}
