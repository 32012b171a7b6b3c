/*
 * A floating-label field that keeps a fixed prefix at the start of its text. The view is its own
 * text watcher: beforeTextChanged saves the text, and onTextChanged restores the prefix when an
 * edit shortens or breaks it, keeping any newly typed characters. Emptiness treats text no longer
 * than the prefix as empty, and validation passes the prefix to the edit text's checks.
 */
package com.ixtabex.core.view.custom.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.ixtabex.mobile.R;

public class PrefixFloatLabelView extends FloatLabelView implements TextWatcher {

    private String prefix;
    /**
     * Text before the latest edit, used to undo changes that reach into the prefix.
     */
    private String previousText;

    public PrefixFloatLabelView(Context context) {
        super(context);
        addTextWatcher(this);
    }

    @TargetApi (11)
    public PrefixFloatLabelView(final Context context, final AttributeSet attrs, final int defStyle) {
        // defStyle is not used here; the floatLabelViewStyle attribute is passed instead.
        super(context, attrs, R.attr.floatLabelViewStyle);
        addTextWatcher(this);
    }

    public PrefixFloatLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextWatcher(this);
    }

    @Override
    public boolean validateAndTrim() {
        trimText();
        clearErrors();
        if (!required && isEmptyText()) {
            return true;
        }

        return editText.validateAndShowWithPrefix(prefix);
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
        previousText = cs.toString();
    }

    public String getPrefix() {
        return prefix;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        // With no prefix set, edits pass through unchanged.
        if (!TextUtils.isEmpty(prefix)) {
            if (cs.toString().startsWith(prefix)) {   // check if prefix was changed
                return;
            }

            // The watcher is removed while setText runs so these corrections do not re-enter this
            // method, and added back at the end.
            removeTextWatcher(this);

            // If the text is now shorter than the prefix, it resets to the prefix alone with the
            // cursor at the end.
            if (cs.length() < prefix.length()) {           // check if prefix entirely removed
                editText.setText(prefix);
                editText.setSelection(editText.getText().length());
                previousText = prefix;
            }

            // An edit that starts inside the prefix is undone, and inserted characters move after
            // the saved text. With prefix "+44", typing "x" at index 1 gives "+x44", which becomes
            // "+44x".
            if (start < prefix.length() && !prefix.contentEquals(cs)) {    // check if prefix partially removed
                if (count > before) {
                    String s = cs.toString().substring(start, start + (count - before));
                    editText.setText(previousText + s);
                } else {
                    editText.setText(previousText);
                }
                editText.setSelection(editText.getText().length());
            }

            addTextWatcher(this);
        }
    }

    /**
     * Replaces the whole text with the prefix and puts the cursor after it; editText must already
     * exist.
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
        editText.setText(prefix);
        editText.setSelection(editText.getText().length());
    }

    @Override
    public boolean isEmptyText() {
        // Compares the length of this view's toString() with the prefix; only longer text counts
        // as non-empty.
        if (!TextUtils.isEmpty(prefix)) {
            return !(toString().length() > prefix.length());
        } else {
            return !(toString().length() != 0);
        }
    }

    @Override
    public boolean isValid() {
        return !(required && isEmptyText());
    }

    @Override
    public boolean validateSelf() {
        trimText();
        return editText.isValidWithPrefix(prefix);
    }
}
