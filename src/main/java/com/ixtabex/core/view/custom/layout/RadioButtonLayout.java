package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.ixtabex.mobile.R;

/**
 * A radio button that can show an extra error drawable state, driven by setStateError.
 */
public class RadioButtonLayout extends AppCompatRadioButton {

    /**
     * Drawable selectors can match state_error once it is merged in below.
     */
    private static final int[] ERROR_STATE_SET = {R.attr.state_error};

    /**
     * Read in onCreateDrawableState, so changing it needs refreshDrawableState to take effect.
     */
    private boolean stateErrorActive;

    public RadioButtonLayout(Context context) {
        super(context, null);
    }

    public RadioButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Add the extra space needed for our custom state
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (stateErrorActive) {
            // If our state error is active, let's merge our state set into the
            // drawable states which tells any listeners which states we exposing
            mergeDrawableStates(drawableState, ERROR_STATE_SET);
        }

        return drawableState;
    }

    public void setStateError(boolean stateError) {
        // Update our boolean state
        stateErrorActive = stateError;

        // Update our Drawable states
        refreshDrawableState();
    }
}
