package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * h takes the first argument and j the next pair; returns f() after c.
 */
public final class PathHJCListBuilder {

    public static List buildPathList(f_2 builder, float value1, float value2, float value3) {
        builder.h(value1);
        builder.j(value2, value3);
        builder.c();

        return builder.f();
    }
}
