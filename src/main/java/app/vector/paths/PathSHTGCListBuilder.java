package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * Calls s, h, t, g and c on the caller's builder, then returns its f() result.
 */
public final class PathSHTGCListBuilder {

    public static List buildPathList(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.s(value1);
        builder.h(value2);
        builder.t(value3);
        builder.g(value4);
        builder.c();

        return builder.f();
    }
}
