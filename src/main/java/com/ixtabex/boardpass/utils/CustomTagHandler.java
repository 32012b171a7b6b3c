/*
 * Renders two custom HTML tags, customLi and customQuote, as spans while Html.fromHtml parses
 * text. An opening tag drops a zero-length marker object at the current end of the output. The
 * closing tag appends a newline, finds the last marker of that kind, removes it and spans the text
 * written since then with a BulletSpan or a quote margin span. Both spans use the indent passed to
 * the constructor.
 */
package com.ixtabex.boardpass.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;

import org.xml.sax.XMLReader;

/**
 * Tag handler which renders the custom list item and quote tags as spans.
 */
public class CustomTagHandler implements Html.TagHandler {

    /**
     * Public so BoardingPassMapper can build its replacement list tags from it; tag matching is
     * case-insensitive.
     */
    public static final String LIST_ITEM_TAG = "customLi";
    private static final String QUOTE_TAG = "customQuote";
    private static final char BULLET_CHAR = '•';

    private final int indent;

    /**
     * Default constructor.
     *
     * @param indentMargin an indent for styled tags.
     */
    public CustomTagHandler(int indentMargin) {
        this.indent = indentMargin;
    }

    /**
     * Marker types exist only so the closing tag can find where its opening tag was, by class.
     */
    private static class ListItemMarker {
        private ListItemMarker() {}
    }

    private static class QuoteMarker {
        private QuoteMarker() {}
    }

    /**
     * Indents every line of quoted text by the gap width.
     */
    private static class QuoteLeadingMarginSpan implements LeadingMarginSpan {
        private final float gapWidth;

        public QuoteLeadingMarginSpan(float gap) {
            this.gapWidth = gap;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            return (int) gapWidth;
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
            Paint.Style style = p.getStyle();
            int color = p.getColor();

            p.setStyle(Paint.Style.FILL);
            c.drawRect(x, top, x, bottom, p);

            p.setStyle(style);
            p.setColor(color);
        }
    }

    /**
     * Spans from the last marker of the given kind to the current end; when no text follows the
     * marker, the marker is removed and no span is set.
     */
    private void replaceLastSpan(SpannableStringBuilder text, Class kind, Object replaceSpan) {
        int len = text.length();
        Object span = findLastSpan(text, kind);
        int start = text.getSpanStart(span);
        text.removeSpan(span);
        if (start != len) {
            text.setSpan(replaceSpan, start, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private Object findLastSpan(Spanned text, Class kind) {
        Object[] objs = text.getSpans(0, text.length(), kind);
        if (objs.length == 0) {
            return null;
        }
        return objs[objs.length - 1];
    }

    /**
     * SPAN_MARK_MARK keeps the zero-length marker at the opening position while later text is
     * appended after it.
     */
    private void appendMark(SpannableStringBuilder text, Object mark) {
        int trimmedSpaceCount = text.length();
        text.setSpan(mark, trimmedSpaceCount, trimmedSpaceCount, Spanned.SPAN_MARK_MARK);
    }

    @Override
    public void handleTag(boolean opening, final String tag, Editable output, final XMLReader xmlReader) {
        if (tag.equalsIgnoreCase(LIST_ITEM_TAG)) {
            if (opening) {
                appendMark((SpannableStringBuilder) output, new ListItemMarker());
            } else {
                output.append('\n');
                replaceLastSpan((SpannableStringBuilder) output, ListItemMarker.class,
                        new BulletSpan(indent, Color.BLACK));
            }
        } else if (tag.equalsIgnoreCase(QUOTE_TAG)) {
            // A quote opens after a blank line, and a newline follows its span, separating it from
            // surrounding text.
            if (opening) {
                output.append("\n\n");
                appendMark((SpannableStringBuilder) output, new QuoteMarker());

            } else {
                output.append('\n');
                replaceLastSpan((SpannableStringBuilder) output, QuoteMarker.class,
                        new QuoteLeadingMarginSpan(indent));
                output.append('\n');
            }
        }
    }
}
