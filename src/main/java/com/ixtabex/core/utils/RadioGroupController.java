package com.ixtabex.core.utils;

import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Arrays;
import java.util.List;

/**
 * Lets radio buttons that are not in one RadioGroup behave as a single group
 */
public class RadioGroupController implements CompoundButton.OnCheckedChangeListener {

    private List<RadioButton> buttons;
    private RadioGroup.OnCheckedChangeListener groupListener;

    /**
     * Null buttons get no listener here, and the check loop later skips them as well.
     */
    public RadioGroupController(RadioButton ... buttons) {
        this.buttons = Arrays.asList(buttons);
        for (RadioButton radioButton : this.buttons) {
            if (radioButton != null) {
                radioButton.setOnCheckedChangeListener(this);
            }
        }
    }

    public void setGroupListener(RadioGroup.OnCheckedChangeListener groupListener) {
        this.groupListener = groupListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking a button also fires this, and the loop then leaves every button unchecked.
        // Listeners are detached around setChecked so the updates do not re-enter this method.
        for (RadioButton button : buttons) {
            if (button == null) {
                continue;
            }
            // Set listener to null to prevent loop
            button.setOnCheckedChangeListener(null);
            // Checked only if it is the changed button and that button is checked
            button.setChecked(button == buttonView && isChecked);
            button.setOnCheckedChangeListener(this);
        }
        // There is no real RadioGroup, so the group argument is null, and the id is the changed
        // button's even when it was unchecked.
        if (groupListener != null) {
            groupListener.onCheckedChanged(null, buttonView.getId());
        }
    }
}
