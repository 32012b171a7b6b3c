package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * i takes the first pair and g the third argument, then c; returns f().
 */
public final class PathIGCListBuilder {

    public static List buildPathList(f_2 builder, float value1, float value2, float value3) {
        builder.i(value1, value2);
        builder.g(value3);
        builder.c();

        return builder.f();
    }
}
