package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Returns a new f_2 where k takes the first pair and j the next pair.
 */
public final class PathKJTFactory {

    public static f_2 createPath(float value1, float value2, float value3, float value4, float value5) {
        f_2 builder = new f_2();
        builder.k(value1, value2);
        builder.j(value3, value4);
        builder.t(value5);

        return builder;
    }
}
