/*
 * Supplies a direct-flight card to FlightSegmentView. createBinding inflates
 * DirectFlightCardBinding into the given parent, and every constructor passes a default style
 * attribute of 0 to the superclass.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ixtabex.core.utils.FlightSegmentView;
import com.ixtabex.databinding.DirectFlightCardBinding;

public class ViewBindingLayout extends FlightSegmentView {

    public ViewBindingLayout(Context context) {
        super(context, null, 0);
    }

    @Override
    protected ViewBinding createBinding(ViewGroup parent) {
        // true attaches the inflated card to parent at once, and the returned binding holds its
        // views.
        return DirectFlightCardBinding.inflate(LayoutInflater.from(getContext()), parent, true);
    }

    public ViewBindingLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ViewBindingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
