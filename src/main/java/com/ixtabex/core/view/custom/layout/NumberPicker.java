/*
 * An integer stepper that keeps a value between a minimum and a maximum. The value appears in a
 * numeric text field between up and down buttons. Attributes read at inflation set the button
 * icons, the bounds and the starting value. Each button click re-reads the field text, so a typed
 * value is used, then moves the value by one within the bounds, notifies the listener, updates
 * which buttons are enabled and rewrites the field. The setters clamp or check the value against
 * the bounds and refresh the field and buttons. In edit mode only the layout is inflated, so the
 * fields stay unset.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import com.ixtabex.AppStyleables;
import com.ixtabex.mobile.R;

public class NumberPicker extends RelativeLayout {

    private static final int DEFAULT_NUMBER = 0;

    private static final int DEFAULT_MAX = 100;

    private static final int DEFAULT_MIN = 0;


    private EditText numberField;

    /**
     * The current value. After each refresh it matches the field text.
     */
    private int number = DEFAULT_NUMBER;

    private int minNumber, maxNumber;

    private ImageButton upButton, downButton;

    private OnNumberChangeListener listener;

    /**
     * This is the only constructor, so the picker can only be created with attributes, as from
     * XML. In edit mode no click listeners are set, because the buttons were never looked up.
     */
    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
        if (!isInEditMode()) {
            setUpClickListeners();
        }

    }

    /**
     * Updates enabled state for buttons to avoid over incrementing/decrementing
     */
    private void updateButtonStates() {
        // The checks use exact equality, so up is disabled only when number equals maxNumber and
        // down only when it equals minNumber.
        upButton.setEnabled(number != maxNumber);
        downButton.setEnabled(number != minNumber);
    }

    private void setUpClickListeners() {
        upButton.setOnClickListener(this::onUpClick);
        downButton.setOnClickListener(this::onDownClick);
    }

    /**
     * Fetches custom attributes and sets to the view
     */
    private void initFromAttributes(Context context, AttributeSet attrs) {
        // Inflation happens before the edit-mode return so that layout previews still show the
        // widget.
        final View rootView = LayoutInflater.from(context).inflate(R.layout.number_picker, this);

        if (isInEditMode()) {
            return;
        }

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                AppStyleables.styleable.NumberPicker,
                0, 0);

        int upDrawableRes;
        int downDrawableRes;

        // Styleable indices: 4 is the up icon, 0 the down icon, 1 the max, 2 the min and 3 the
        // start value. A resource id of 0 keeps the layout's default icon.
        upDrawableRes = a.getResourceId(4, 0);
        downDrawableRes = a.getResourceId(0, 0);
        maxNumber = a.getInteger(1, DEFAULT_MAX);
        minNumber = a.getInteger(2, DEFAULT_MIN);
        number = a.getInteger(3, DEFAULT_NUMBER);

        // Bounds where max is below min are rejected at inflation with an
        // IllegalArgumentException.
        if (maxNumber < minNumber) {
            throw new IllegalArgumentException();
        }

        upButton = rootView.findViewById(R.id.button_up);
        if (upDrawableRes != 0) {
            upButton.setImageResource(upDrawableRes);
        }

        downButton = rootView.findViewById(R.id.button_down);
        if (downDrawableRes != 0) {
            downButton.setImageResource(downDrawableRes);
        }

        numberField = rootView.findViewById(R.id.number_field);
        // Numeric input type limits the keyboard to digits, but the text can still be empty.
        numberField.setInputType(InputType.TYPE_CLASS_NUMBER);
        updateNumberField();
        numberField.setTypeface(ResourcesCompat.getFont(numberField.getContext(), R.font.font_diodrum_normal));

        updateButtonStates();
    }

    private void onUpClick(View v) {
        // Empty or non-numeric text, or a value that overflows int, lands in the catch. There the
        // value becomes 0 clamped to the range. Example: with min 1 and max 10, max(1, min(0, 10))
        // gives 1.
        try {
            number = Integer.valueOf(numberField.getText().toString());
            // A typed value already at or above max is kept without a step, and the listener is
            // not told.
            if (number < maxNumber) {
                number++;
                notifyNumberChanged(number);
            }
            updateButtonStates();
        } catch (NumberFormatException e) {
            //ignore this wrong value, reset to default within range and continue execution
            number = Math.max(minNumber, Math.min(DEFAULT_NUMBER, maxNumber));
            notifyNumberChanged(number);
            updateButtonStates();
        }
        // Rewriting the field in every case replaces bad text with the recovered number.
        updateNumberField();
    }

    private void onDownClick(View v) {
        try {
            number = Integer.valueOf(numberField.getText().toString());
            if (number > minNumber) {
                number--;
                notifyNumberChanged(number);
            }
            updateButtonStates();
        } catch (NumberFormatException e) {
            //ignore this wrong value, reset to default within range and continue execution
            number = Math.max(minNumber, Math.min(DEFAULT_NUMBER, maxNumber));
            notifyNumberChanged(number);
            updateButtonStates();
        }
        updateNumberField();
    }

    /**
     * Updates number field using current number
     * This is used every time after changing number value.
     */
    private void updateNumberField() {
        numberField.setText(String.valueOf(number));
    }

    /**
     * Updates number field and buttons states
     */
    private void refreshState() {
        updateNumberField();
        updateButtonStates();
    }

    public int getNumber() {
        return number;
    }

    /**
     * Public, so callers can push the current value to the listener without changing it.
     */
    public void notifyNumberChanged(int number) {
        if (listener != null) {
            listener.onNumberChanged(number);
        }
    }

    public void setErrorWithIcon(CharSequence error, Drawable icon) {
        numberField.setError(error, icon);
    }

    public void setError(CharSequence error) {
        numberField.setError(error);
    }

    /**
     * Sets maximum number for the binded {@link NumberPicker} view
     */
    public void setMax(int max) {
        // Lowers the value to the new max if needed. Example: with number 7 and max 5, number
        // becomes 5. The listener is not notified of this change.
        this.maxNumber = max;
        this.number = max > number ? number : max;
        refreshState();
    }

    /**
     * Sets minimal number for the binded {@link NumberPicker} view
     */
    public void setMin(int min) {
        // Raises the value to the new min if needed, again without notifying the listener.
        this.minNumber = min;
        this.number = min > number ? min : number;
        refreshState();
    }

    /**
     * Sets current number for the binded {@link NumberPicker} view
     */
    public void setNumber(int number) {
        // Values outside the current bounds throw an exception. A valid value refreshes the view
        // and is always reported to the listener, even when unchanged.
        if (number > maxNumber || number < minNumber) {
            throw new IllegalArgumentException();
        }
        this.number = number;
        refreshState();
        notifyNumberChanged(number);
    }

    /**
     * Holds a single listener, so each call replaces the previous one. Null stops notifications.
     */
    public void setOnScrollListener(OnNumberChangeListener listener) {
        this.listener = listener;
    }

    public interface OnNumberChangeListener {
        void onNumberChanged(int number);
    }
}
