package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * Feeds the two argument pairs to j in order, calls c, then returns the builder's f() result.
 */
public final class PathJJCListBuilder {

    public static List buildPathList(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.j(value1, value2);
        builder.j(value3, value4);
        builder.c();

        return builder.f();
    }
}
