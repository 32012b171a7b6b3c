package app.vector.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppendLineHalfRoundRoundClose {

    /**
     * Appends four single-argument calls then close(), in fixed order, to the given builder.
     */
    public static void appendSegments(PathBuilder pb, float l12X, float h13Y, float r25X, float r2Y) {
        pb.horizontalLineTo(l12X);
        pb.verticalLineToRelative(h13Y);
        pb.horizontalLineToRelative(r25X);
        pb.verticalLineTo(r2Y);
        pb.close();
    }
}
