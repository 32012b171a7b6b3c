package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Creates a new f_2: k and i take consecutive pairs, then g takes the last argument.
 */
public final class PathKIGFactory {

    public static f_2 createPath(float value1, float value2, float value3, float value4, float value5) {
        f_2 builder = new f_2();
        builder.k(value1, value2);
        builder.i(value3, value4);
        builder.g(value5);

        return builder;
    }
}
