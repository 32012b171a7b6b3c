package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * Creates a new {@link PathBuilder} builder starting at ({@code sx, sy}), adds a
 * fixed sequence of path commands, ends it with {@code close()} and returns the
 * builder's list.
 */
public final class ClosedShieldPath {
    /**
     * Same calls as the shield builder except the last is horizontalLineToRelative(bx), not horizontalLineTo(bx), followed by close();
     * returns b.getNodes().
     */
    public static List buildClosedShield(float sx, float sy, float ex, float ey, float bx) {
        PathBuilder b = new PathBuilder();
        b.moveTo(sx, sy);
        b.horizontalLineToRelative(ex);
        b.verticalLineToRelative(ey);
        b.horizontalLineToRelative(bx);
        b.close();
        return b.getNodes();
    }
}
