package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Creates a new f_2: k takes the first pair and j the last pair, with h between.
 */
public final class PathKHJFactory {

    public static f_2 createPath(float value1, float value2, float value3, float value4, float value5) {
        f_2 builder = new f_2();
        builder.k(value1, value2);
        builder.h(value3);
        builder.j(value4, value5);

        return builder;
    }
}
