package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * Calls t, h, s and c, then returns the builder's f() result as a raw List.
 */
public final class PathTHSCLListBuilder {

    public static List buildPathList(f_2 builder, float value1, float value2, float value3) {
        builder.t(value1);
        builder.h(value2);
        builder.s(value3);
        builder.c();

        return builder.f();
    }
}
