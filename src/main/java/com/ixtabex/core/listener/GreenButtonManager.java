/*
 * Enables a set of buttons only while every registered float label reports valid and every
 * registered check box is checked. Registering a check box installs a checked-change listener that
 * recomputes the state. Registering a float label makes this manager its observer, and the label
 * is expected to call updateGreenButtons. Detached labels are pointed at NONE, whose update does
 * nothing. Each recompute posts the result to every button's own message queue instead of setting
 * it directly.
 */
package com.ixtabex.core.listener;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ixtabex.core.view.custom.view.FloatLabelView;

import java.util.HashSet;
import java.util.Set;

/**
 *  Enables the green buttons only when all registered float labels are valid
 *  and all registered check boxes are checked
 */
public class GreenButtonManager {

    /**
     * A shared manager with no buttons whose updates do nothing. Labels removed by
     * clearFloatLabels are given it so their later notifications have no effect.
     */
    public static GreenButtonManager NONE = new GreenButtonManager(){
        @Override
        public void updateGreenButtons() {
            // NO-OP
        }
    };

    private View[] greenButtons;
    private Set<FloatLabelView> floatLabelViews = new HashSet<>();
    private Set<CheckBox> checkBoxes = new HashSet<>();

    /**
     * Built without buttons, greenButtons stays null and updateGreenButtons returns at once.
     */
    public GreenButtonManager() {
    }

    public GreenButtonManager(View... greenButtons) {
        this.greenButtons = greenButtons;
    }

    private void onCheckChanged(CompoundButton checkBox, boolean status) {
        updateGreenButtons();
    }

    public void addCheckBox(CheckBox checkBox) {
        checkBoxes.add(checkBox);

        // This replaces any checked-change listener the box already had.
        checkBox.setOnCheckedChangeListener((checkBox1, status) -> onCheckChanged(checkBox1, status));
    }

    public void addFloatLabel(FloatLabelView floatLabelView) {
        floatLabelView.setGreenButtonBehaviorObserver(this);
        floatLabelViews.add(floatLabelView);
    }

    public void clearFloatLabels() {
        for (FloatLabelView floatLabelView : floatLabelViews) {
            floatLabelView.setGreenButtonBehaviorObserver(NONE);
        }
        floatLabelViews.clear();
    }

    public void updateGreenButtons() {
        if (greenButtons == null) {
            return;
        }

        // The start value is true, so with no labels or boxes registered the buttons are enabled.
        boolean initialValue = true;
        for (FloatLabelView floatLabelView : floatLabelViews) {
            initialValue &= floatLabelView.isValid();
        }
        for (CheckBox checkBox : checkBoxes) {
            initialValue &= checkBox.isChecked();
        }

        for (int i = 0; i < greenButtons.length; i++) {
            View greenButton = greenButtons[i];
            // The result is copied into a per-iteration local so the posted lambda can capture it.
            boolean status = initialValue;
            greenButton.post(() -> setViewEnabled(greenButton, status));
        }
    }

    private static void setViewEnabled(View view, boolean status){
        view.setEnabled(status);
    }
}
