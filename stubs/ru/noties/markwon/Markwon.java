// Stand-in for Markwon 2 (ru.noties:markwon), which no registry serves. Hands on to the served
// Markwon 4 (io.noties.markwon:core) and commonmark (com.atlassian.commonmark:commonmark).
package ru.noties.markwon;

import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import org.commonmark.parser.Parser;

public final class Markwon {

    private Markwon() {
    }

    /**
     * A commonmark parser for markdown text.
     */
    public static Parser createParser() {
        return Parser.builder().build();
    }

    /**
     * Sets rendered markdown on the view the way Markwon 4 does (links become clickable).
     */
    public static void setText(TextView view, CharSequence text) {
        Spanned spanned = text instanceof Spanned ? (Spanned) text : new SpannableString(text);
        io.noties.markwon.Markwon.create(view.getContext()).setParsedMarkdown(view, spanned);
    }
}
