package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Creates a fresh builder: k takes the first pair, then s, h and t one argument each.
 */
public final class PathKSHTFactory {

    public static f_2 createPath(float value1, float value2, float value3, float value4, float value5) {
        f_2 builder = new f_2();
        builder.k(value1, value2);
        builder.s(value3);
        builder.h(value4);
        builder.t(value5);

        return builder;
    }
}
