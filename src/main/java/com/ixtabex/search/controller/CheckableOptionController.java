/*
 * Handles option radios spread across a layout instead of grouped in one RadioGroup. bindListeners
 * gives each listed radio a check listener, which keeps one checked through checkedId and calls
 * onOptionSelected, and a click listener, which lets a second tap on the checked radio clear it
 * using a counter kept in the view's tag. inflateInto inflates the layout and hands it to
 * initViews before adding it to the container.
 */
package com.ixtabex.search.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public abstract class CheckableOptionController {

    private static final int NO_ID = -1;
    protected final Context context;

    int resultHintId = -1;
    private int checkedId = -1;

    public CheckableOptionController(Context context) {
        this.context = context;
    }

    public void inflateInto(ViewGroup scrollContainer, int layoutId, LayoutInflater inflater) {
        // With a null root, the layout root's layout_ attributes are ignored and addView gives the
        // view the container's default parameters.
        View view = inflater.inflate(layoutId, null, false);
        initViews(scrollContainer, view);

        scrollContainer.addView(view);
    }

    protected String getString(int stringId, Object... args) {
        return context.getResources().getString(stringId, args);
    }

    protected abstract void initViews(View fragmentView, View holderView);

    protected abstract void onSelectionChanged();

    protected abstract void onDeselected();

    protected abstract void onOptionSelected(CompoundButton radio);

    /**
     * A click on an unchecked RadioButton checks it first, so onCheckChanged has set the tag to -1
     * and this raises it to 0; a later click on the same radio leaves it checked, finds 0,
     * unchecks it and calls onDeselected.
     */
    protected void onButtonToggled(CompoundButton radioButton) {
        if (radioButton.isChecked()) {
            Integer selectionNumber = (Integer) radioButton.getTag();
            if (selectionNumber > -1) {
                selectionNumber = NO_ID;
                radioButton.setChecked(false);
                onDeselected();
                checkedId = -1;
            } else {
                selectionNumber++;
            }
            radioButton.setTag(selectionNumber);
        }

        onSelectionChanged();
    }

    private void onViewClicked(View view) {
        CompoundButton clickedRadio = (CompoundButton) view;
        onButtonToggled(clickedRadio);
    }

    /**
     * Only becoming checked is handled; unchecking the previous radio fires this again with false,
     * which is ignored.
     */
    private void onCheckChanged(View view, CompoundButton radioButton, boolean isChecked) {
        if (isChecked) {
            radioButton.setTag(-1);
            if (checkedId != -1) {
                RadioButton checked = (RadioButton) view.findViewById(checkedId);
                checked.setChecked(false);
            }
            checkedId = radioButton.getId();
            radioButton.setChecked(isChecked);
            onOptionSelected(radioButton);
        }
    }

    protected void bindListeners(final View view, int... headers) {
        for (int headId : headers) {
            RadioButton clickableHeading = (RadioButton) view.findViewById(headId);
            clickableHeading.setOnClickListener(this::onViewClicked);
            clickableHeading.setOnCheckedChangeListener((r, i) -> onCheckChanged(view, r, i));
        }
    }

    public void setResultHintId(int resultHintId) {
        this.resultHintId = resultHintId;
    }
}
