package com.ixtabex.core.view.custom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The button that moves the user on to the next step of a flow.
 */
public class ContinueButton extends AppCompatButton {

    public ContinueButton(Context context) {
        super(context);
    }

    public ContinueButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContinueButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
