package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * Alternates h and t twice, calls c, then returns f() from the same builder the caller passed.
 */
public final class PathHTHTCListBuilder {

    public static List buildPathList(f_2 builder, float value1, float value2, float value3, float value4) {
        builder.h(value1);
        builder.t(value2);
        builder.h(value3);
        builder.t(value4);
        builder.c();

        return builder.f();
    }
}
