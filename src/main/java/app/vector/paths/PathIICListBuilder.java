package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * i is called twice with consecutive argument pairs, then c; returns the builder's f() result.
 */
public final class PathIICListBuilder {

    public static List buildPathList(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.i(value1, value2);
        builder.i(value3, value4);
        builder.c();

        return builder.f();
    }
}
