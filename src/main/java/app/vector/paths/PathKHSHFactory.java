package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Creates a fresh builder; h is called twice, around s, after k takes the first pair.
 */
public final class PathKHSHFactory {

    public static f_2 createPath(float value1, float value2, float value3, float value4, float value5) {
        f_2 builder = new f_2();
        builder.k(value1, value2);
        builder.h(value3);
        builder.s(value4);
        builder.h(value5);

        return builder;
    }
}
