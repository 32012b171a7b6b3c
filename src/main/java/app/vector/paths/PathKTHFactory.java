package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Creates a fresh builder: k takes the first pair, then t and h one argument each.
 */
public final class PathKTHFactory {

    public static f_2 createPath(float value1, float value2, float value3, float value4) {
        f_2 builder = new f_2();
        builder.k(value1, value2);
        builder.t(value3);
        builder.h(value4);

        return builder;
    }
}
