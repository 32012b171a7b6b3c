/*
 * Pairs each dialog button with the string resource id of its label, which getLabelResId returns.
 */
package com.ixtabex.core.utils;

import com.ixtabex.mobile.R;

public enum DialogButton {
    OK(R.string.ok),
    CANCEL(R.string.cancel),
    CONTACT_US(R.string.contact_us_btn),
    ADD_BAGS(R.string.add_bags),
    ADD_LATER(R.string.add_later);

    private final int labelResId;

    DialogButton(int labelResId) {
        this.labelResId = labelResId;
    }

    public int getLabelResId() {
        return this.labelResId;
    }
}
