package com.ixtabex.core.view.custom.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

/**
 * Float-label field for a card number: while the user types, the digits are shown in groups of
 * four separated by a space ("4111 1111 1111 1111"); getCardNumberValue gives the digits alone.
 */
public class CardNumberView extends FloatLabelView {

    private static final int GROUP_SIZE = 4;
    private static final char SEPARATOR = ' ';

    /**
     * Set while the text is being regrouped, so the watcher does not react to its own edit.
     */
    private boolean formatting = false;

    private final TextWatcher groupingWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!formatting) {
                formatting = true;
                regroup(s);
                formatting = false;
            }
        }
    };

    public CardNumberView(Context context) {
        super(context);
        addTextWatcher(groupingWatcher);
    }

    public CardNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextWatcher(groupingWatcher);
    }

    public CardNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextWatcher(groupingWatcher);
    }

    /**
     * The card number without the group separators.
     */
    @NonNull
    public String getCardNumberValue() {
        return removeSeparators(editText.getText());
    }

    @NonNull
    static String removeSeparators(CharSequence text) {
        if (text == null) {
            return "";
        }
        final StringBuilder digits = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            if (c != SEPARATOR) {
                digits.append(c);
            }
        }
        return digits.toString();
    }

    /**
     * "41111111" becomes "4111 1111"; a separator is never left at the end.
     */
    @NonNull
    static String group(CharSequence text) {
        final String digits = removeSeparators(text);
        final StringBuilder grouped = new StringBuilder(digits.length() + digits.length() / GROUP_SIZE);
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % GROUP_SIZE == 0) {
                grouped.append(SEPARATOR);
            }
            grouped.append(digits.charAt(i));
        }
        return grouped.toString();
    }

    private void regroup(Editable editable) {
        final String grouped = group(editable);
        if (!grouped.contentEquals(editable)) {
            // The input filters cap the grouped length, so they are lifted while the text is
            // rewritten and put back after.
            final InputFilter[] filters = editable.getFilters();
            editable.setFilters(new InputFilter[0]);
            editable.replace(0, editable.length(), grouped);
            editable.setFilters(filters);
        }
    }
}
