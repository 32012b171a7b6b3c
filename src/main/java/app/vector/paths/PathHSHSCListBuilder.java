package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * Alternates h and s twice, calls c, then returns the f() result of the caller's builder as a raw
 * List.
 */
public final class PathHSHSCListBuilder {

    public static List buildPathList(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.h(value1);
        builder.s(value2);
        builder.h(value3);
        builder.s(value4);
        builder.c();

        return builder.f();
    }
}
