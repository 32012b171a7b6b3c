package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a new {@link PathBuilder} builder starting at ({@code sx, sy}), adds a
 * fixed sequence of path commands and returns the builder.
 */
public final class DropletPath {
    /**
     * Creates a new builder, calls moveTo(sx, sy), verticalLineTo(bx), horizontalLineToRelative(cx2), and returns it with no close() call.
     */
    public static PathBuilder buildDroplet(float sx, float sy, float bx, float cx2) {
        PathBuilder b = new PathBuilder();
        b.moveTo(sx, sy);
        b.verticalLineTo(bx);
        b.horizontalLineToRelative(cx2);
        return b;
    }
}
