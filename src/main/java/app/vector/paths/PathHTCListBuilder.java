package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * Calls h, t and c on the passed builder, then returns whatever its f() yields.
 */
public final class PathHTCListBuilder {

    public static List buildPathList(f_2 builder, float value1, float value2) {
        builder.h(value1);
        builder.t(value2);
        builder.c();

        return builder.f();
    }
}
