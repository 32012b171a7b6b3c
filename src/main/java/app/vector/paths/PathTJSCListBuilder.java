package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * j takes the middle pair between t and s; c runs before f() is returned.
 */
public final class PathTJSCListBuilder {

    public static List buildPathList(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.t(value1);
        builder.j(value2, value3);
        builder.s(value4);
        builder.c();

        return builder.f();
    }
}
