package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * i takes the first pair and t the third argument, then c; returns f() from the same builder.
 */
public final class PathITCListBuilder {

    public static List buildPathList(f_2 builder, float value1, float value2, float value3) {
        builder.i(value1, value2);
        builder.t(value3);
        builder.c();

        return builder.f();
    }
}
