package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Builds a fresh f_2: k takes the first pair, i the last pair; f is not called.
 */
public final class PathKTIFactory {

    public static f_2 createPath(float value1, float value2, float value3, float value4, float value5) {
        f_2 builder = new f_2();
        builder.k(value1, value2);
        builder.t(value3);
        builder.i(value4, value5);

        return builder;
    }
}
