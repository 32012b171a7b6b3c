/*
 * Extends a floating-label field for passwords with a trailing icon that shows and toggles whether
 * the text is masked. One drawable shows while a transformation method masks the text, another
 * when it does not, and none while the field is empty or disabled. init saves the field's original
 * compound drawables so only the end slot changes. It also wraps the base watcher to refresh the
 * icon after each edit and adds a touch listener that toggles masking on a tap near the right
 * edge.
 */
package com.ixtabex.core.view.custom.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.ixtabex.mobile.R;

public class PasswordFloatLabelView extends FloatLabelView {

    /**
     * Used only for its intrinsic width, which sets the size of the toggle's tap area.
     */
    private Drawable visibilityOnIcon;
    /**
     * Captured in init and put back in the other three slots whenever the end icon changes.
     */
    private Drawable[] originalCompoundDrawables;

    public PasswordFloatLabelView(Context context) {
        super(context);
    }

    public PasswordFloatLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordFloatLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static void refreshIcon(PasswordFloatLabelView anchor) {
        anchor.updateRightIcon();
    }

    /**
     * A non-null transformation method means the text is masked, which selects the visibility-on
     * drawable.
     */
    private void updateRightIcon() {
        if (editText == null) {
            return;
        }

        if (editText.getText() != null && editText.getText().length() > 0 && isEnabled()) {
            setRightIcon(editText.getTransformationMethod() != null ? getResources().getDrawable(R.drawable.ic_rebranding_visibility_on)
                    : getResources().getDrawable(R.drawable.ic_rebranding_visibility_off));
        } else {
            setRightIcon(null);
        }
    }

    /**
     * The tap area is measured inward from the right edge by padding and icon width. With width
     * 600, padding 16 and a 48 px icon, any x above 536 toggles. Returns false, so the edit text
     * still handles the touch itself.
     */
    private boolean handleIconTouch(View v, MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_UP:
                // a tap on the trailing icon toggles the password visibility
                if (event.getX() > v.getWidth() - v.getPaddingRight() - visibilityOnIcon.getIntrinsicWidth()) {
                    // Passes true while masked, so a tap unmasks, and false otherwise.
                    setPasswordVisibility(editText.getTransformationMethod() != null);
                }
                v.performClick();
        }
        return false;
    }

    private void setRightIcon(Drawable rightIcon) {
        if (editText == null) {
            return;
        }

        if (originalCompoundDrawables != null && originalCompoundDrawables.length == 4) {
            editText.setCompoundDrawablesWithIntrinsicBounds(originalCompoundDrawables[0], originalCompoundDrawables[1],
                    rightIcon, originalCompoundDrawables[3]);
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null);
        }
    }

    @Override
    public void setEnabled(boolean enableLabel) {
        super.setEnabled(enableLabel);
        updateRightIcon();
    }

    /**
     * true removes masking, and false installs a new PasswordTransformationMethod; the icon is
     * then updated to match.
     */
    public void setPasswordVisibility(boolean visible) {
        if (editText == null) {
            return;
        }

        if (visible) {
            editText.setTransformationMethod(null);
        } else {
            editText.setTransformationMethod(new PasswordTransformationMethod());
        }

        updateRightIcon();
    }

    @Override
    public void init(AttributeSet attrs, int style) {
        super.init(attrs, style);
        originalCompoundDrawables = editText.getCompoundDrawables();
        updateRightIcon();

        visibilityOnIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_rebranding_visibility_on, null);

        // Forwards each callback to the base class's watcher and refreshes the icon once the text
        // has changed.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textWatcher.onTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textWatcher.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void afterTextChanged(Editable s) {
                PasswordFloatLabelView.this.textWatcher.afterTextChanged(s);
                PasswordFloatLabelView.refreshIcon(PasswordFloatLabelView.this);
            }

        });
        editText.setOnTouchListener((v, event) -> {
            return handleIconTouch(v, event);
        });
    }
}
