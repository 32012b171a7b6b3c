package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendRoundLineRoundClose {

    /**
     * Appends verticalLineTo, horizontalLineTo and verticalLineTo singly, then close(), on the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float r11X, float l12Y, float r22X) {
        pb.verticalLineTo(r11X);
        pb.horizontalLineTo(l12Y);
        pb.verticalLineTo(r22X);
        pb.close();
    }
}
