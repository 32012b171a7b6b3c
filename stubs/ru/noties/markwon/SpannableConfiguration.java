// Stand-in for Markwon 2 (ru.noties:markwon), which no registry serves: the rendering setup of a
// context, here the served Markwon 4 (io.noties.markwon:core) created for it.
package ru.noties.markwon;

import android.content.Context;

public class SpannableConfiguration {

    private final io.noties.markwon.Markwon markwon;

    private SpannableConfiguration(io.noties.markwon.Markwon markwon) {
        this.markwon = markwon;
    }

    public static SpannableConfiguration create(Context context) {
        return new SpannableConfiguration(io.noties.markwon.Markwon.create(context));
    }

    public io.noties.markwon.Markwon markwon() {
        return markwon;
    }
}
