/*
 * Forwards CompoundButton check changes to a CheckedListener and tags each one with the sourceId
 * fixed at construction, so one listener can tell many buttons apart.
 */
package com.ixtabex.generated.callback;

import android.widget.CompoundButton;

public final class CheckedChangeCallback implements CompoundButton.OnCheckedChangeListener {
    final CheckedListener listener;
    final int sourceId;

    public CheckedChangeCallback(CheckedListener listener, int sourceId) {

        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The button and its new checked state are passed through unchanged.
        listener.onChecked(sourceId, compoundButton, isChecked);
    }

    public interface CheckedListener {
        void onChecked(int sourceId, CompoundButton compoundButton, boolean isChecked);
    }
}
