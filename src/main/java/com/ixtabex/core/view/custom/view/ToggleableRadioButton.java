/*
 * A radio button that can be unchecked by tapping it again, with the same font resource applied in
 * every constructor.
 */
package com.ixtabex.core.view.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.res.ResourcesCompat;

import com.ixtabex.mobile.R;

public class ToggleableRadioButton extends AppCompatRadioButton {

    public ToggleableRadioButton(@NonNull final Context context) {
        super(context, null);
        setTypeface(ResourcesCompat.getFont(context, R.font.font_diodrum_normal));
    }

    public ToggleableRadioButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ResourcesCompat.getFont(context, R.font.font_diodrum_normal));
    }

    public ToggleableRadioButton(@NonNull final Context context, final AttributeSet attrs, @StyleRes final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(ResourcesCompat.getFont(context, R.font.font_diodrum_normal));
    }

    /**
     * If the button is already checked inside a RadioGroup, toggling clears the whole group's
     * selection. Otherwise the standard radio toggle runs, and it only ever checks the button.
     */
    @Override
    public void toggle() {
        final ViewParent parent = getParent();
        if (parent instanceof RadioGroup && isChecked()) {
            ((RadioGroup) parent).clearCheck();
        } else {
            super.toggle();
        }
    }
}
