/*
 * A minus/plus counter bounded by min and max that shows its value, and optionally a plural
 * quantity string, in TextViews. Both buttons and setValue go through setValueChecked. It rejects
 * out-of-range or unchanged values, then refreshes the minus button and the labels and notifies
 * the value listener. Max starts at 0, so setMax must run before any value above zero is accepted.
 */
package com.ixtabex.core.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;

import com.ixtabex.mobile.R;

public class StepperView extends LinearLayout {
    /**
     * Defaults to 0. Until setMax is called, every increment is rejected and each plus tap fires
     * the limit listener.
     */
    private int max;
    private int min = 0;

    /**
     * Starts at 0 and is not clamped when min or max change, so it can sit outside a newly set
     * range.
     */
    private int value;
    private ImageButton minusButton;
    @Nullable
    private TextView valueLabel;

    private @PluralsRes
    int pluralId = 0;
    @Nullable
    private TextView quantityLabel;

    @Nullable
    private OnValueChangedListener listener;
    @Nullable
    private OnLimitReachedListener limitListener;

    public StepperView(Context context) {
        super(context);
        initView();
    }

    public StepperView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private View.OnClickListener minusClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // A value below min is ignored by setValueChecked, so the minus tap does nothing.
            setValueChecked(value - 1);

        }
    };


    private View.OnClickListener plusClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The limit listener is told before the attempt, which setValueChecked then rejects.
            // With max 3 and value 3, a tap fires onLimitReached and the value stays 3.
            if (value + 1 > max && limitListener != null) {
                limitListener.onLimitReached();
            }

            setValueChecked(value + 1);
        }
    };

    private void initView() {
        setOrientation(HORIZONTAL);
        View.inflate(getContext(), R.layout.stepper_view, this);

        minusButton = (ImageButton) findViewById(R.id.stepper_minus);
        minusButton.setOnClickListener(minusClickListener);

        valueLabel = ((TextView) findViewById(R.id.stepper_value));
        findViewById(R.id.stepper_plus).setOnClickListener(plusClickListener);
        // Shows the initial 0. The minus button's enabled state is first set only when setMin,
        // setMax or a value change runs updateButtons.
        updateLabels();
    }


    private void setValueChecked(int value) {
        if (value > max || value < min) {
            return;
        }
        // Equal values return early, so setting the current value triggers no listener call.
        if (value == this.value) {
            return;
        }

        this.value = value;
        updateButtons();
        updateLabels();

        if (listener != null) {
            listener.onValueChanged(this.value);
        }

    }

    private void updateButtons() {
        // Disabled only when the value equals min exactly. The plus button is never disabled.
        minusButton.setEnabled(min != this.value);
    }

    private void updateLabels() {
        if (valueLabel != null) {
            valueLabel.setText(String.valueOf(value));
        }

        if (quantityLabel != null && pluralId != 0) {
            // Picks the plural form for the current value, e.g. the one form for 1 and the other
            // form for 2 in English.
            String quantityString = getResources().getQuantityString(pluralId, value);
            quantityLabel.setText(quantityString);
        }
    }

    /**
     * Stores the label and plural resource, then fills the label at once with the current value.
     */
    public void setQuantityTextView(TextView textViewText, @PluralsRes int plus) {
        setTextViewForText(textViewText);
        pluralId = plus;
        updateLabels();
    }

    public int getValue() {
        return value;
    }

    public void setLimitListener(@Nullable OnLimitReachedListener listener) {
        this.limitListener = listener;
    }

    public void setListener(@Nullable OnValueChangedListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        this.max = max;
        updateButtons();
    }

    public void setMin(int min) {
        this.min = min;
        updateButtons();
    }

    /**
     * Used alone, this leaves the label unfilled until a plural id is also set, because
     * updateLabels needs both.
     */
    public void setTextViewForText(@Nullable TextView quantityLabel) {
        this.quantityLabel = quantityLabel;
    }

    /**
     * Goes through the same range and equality checks as the taps. Out-of-range values are dropped
     * silently, and an accepted one notifies the listener.
     */
    public void setValue(int value) {
        setValueChecked(value);
    }

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    public interface OnLimitReachedListener {
        void onLimitReached();
    }
}
