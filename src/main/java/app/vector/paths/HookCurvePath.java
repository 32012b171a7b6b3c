package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * HookCurvePath - Appends a fixed sequence of path commands
 * to an existing {@link PathBuilder} builder, ends it with {@code close()} and returns
 * the builder's list.
 */
public final class HookCurvePath {
    /**
     * Calls horizontalLineToRelative(hx2), verticalLineToRelative(vy2), lineTo(cx2, cy2), then close(), and returns b.getNodes() as a raw List.
     */
    public static List buildHookCurve(PathBuilder b, float hx2, float vy2, float cx2, float cy2) {
        b.horizontalLineToRelative(hx2);
        b.verticalLineToRelative(vy2);
        b.lineTo(cx2, cy2);
        b.close();
        return b.getNodes();
    }
}
