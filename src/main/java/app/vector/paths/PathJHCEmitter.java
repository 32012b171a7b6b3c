/*
 * Adds a relative line and a relative horizontal step to the caller's builder, then closes the
 * subpath.
 */
package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathJHCEmitter {

    public static void appendSegments(PathBuilder builder, float startX, float startY, float value) {
        builder.lineToRelative(startX, startY);
        builder.horizontalLineToRelative(value);
        builder.close();
    }
}
