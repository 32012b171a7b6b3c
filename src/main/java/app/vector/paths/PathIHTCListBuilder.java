package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * i takes the first pair, h and t one argument each, then c; returns the builder's f() result.
 */
public final class PathIHTCListBuilder {

    public static List buildPathList(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.i(value1, value2);
        builder.h(value3);
        builder.t(value4);
        builder.c();

        return builder.f();
    }
}
