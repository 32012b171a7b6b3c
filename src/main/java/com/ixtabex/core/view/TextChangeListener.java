package com.ixtabex.core.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher for listeners that only react to the changed text; the before and after callbacks
 * are not needed by them.
 */
public interface TextChangeListener extends TextWatcher {

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void afterTextChanged(Editable s) {
    }
}
