package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendRoundLineRoundClose {

    /**
     * Appends s, g and s singly, then c(), on the caller's builder.
     */
    public static void appendSegments(PathBuilder pb, float r11X, float l12Y, float r22X) {
        pb.s((float)r11X);
        pb.g((float)l12Y);
        pb.s((float)r22X);
        pb.c();
    }
}
