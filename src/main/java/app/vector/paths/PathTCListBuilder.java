package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * Calls t and c, then returns f() from the builder the caller supplied.
 */
public final class PathTCListBuilder {

    public static List buildPathList(f_2 builder, float value) {
        builder.t(value);
        builder.c();

        return builder.f();
    }
}
