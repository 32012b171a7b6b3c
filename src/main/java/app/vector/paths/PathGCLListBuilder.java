package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * Calls g, then c, and returns f() from the builder the caller supplied.
 */
public final class PathGCLListBuilder {

    public static List buildPathList(f_2 builder, float value) {
        builder.g(value);
        builder.c();

        return builder.f();
    }
}
