package app.vector.paths;

import androidx.compose.ui.graphics.vector.f_2;
import java.util.List;

/**
 * HookCurvePath - Appends a fixed sequence of path commands
 * to an existing {@link f_2} builder, ends it with {@code c()} and returns
 * the builder's list.
 */
public final class HookCurvePath {
    /**
     * Calls h(hx2), t(vy2), i(cx2, cy2), then c(), and returns b.f() as a raw List.
     */
    public static List buildHookCurve(f_2 b, float hx2, float vy2, float cx2, float cy2) {
        b.h(hx2);
        b.t(vy2);
        b.i(cx2, cy2);
        b.c();
        return b.f();
    }
}
