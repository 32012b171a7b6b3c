package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * Mutates the passed builder, then returns whatever its f() gives as a raw, untyped List.
 */
public final class PathIGSCListBuilder {

    public static List buildPathList(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.i(value1, value2);
        builder.g(value3);
        builder.s(value4);
        builder.c();

        return builder.f();
    }
}
