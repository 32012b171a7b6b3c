package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ixtabex.databinding.StopOverFlightCardBinding;

/**
 * Segment card of a journey with stops: the stop-over card layout, which also has room for the
 * flight number.
 */
public class MultiStopFlightCardView extends ViewBindingLayout {

    public MultiStopFlightCardView(Context context) {
        super(context);
    }

    public MultiStopFlightCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStopFlightCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ViewBinding createBinding(ViewGroup parent) {
        return StopOverFlightCardBinding.inflate(LayoutInflater.from(getContext()), parent, true);
    }
}
