package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Creates a fresh builder; g is called twice, around t, after k takes the first pair.
 */
public final class PathKGTGFactory {

    public static f_2 createPath(float value1, float value2, float value3, float value4, float value5) {
        f_2 builder = new f_2();
        builder.k(value1, value2);
        builder.g(value3);
        builder.t(value4);
        builder.g(value5);

        return builder;
    }
}
