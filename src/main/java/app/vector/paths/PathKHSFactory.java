package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;

/**
 * Creates a fresh builder each call; the four arguments feed k, h and s in turn.
 */
public final class PathKHSFactory {

    public static f_2 createPath(float value1, float value2, float value3, float value4) {
        f_2 builder = new f_2();
        builder.k(value1, value2);
        builder.h(value3);
        builder.s(value4);

        return builder;
    }
}
