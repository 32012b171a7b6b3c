/*
 * Wraps a layout whose root view is itself a Button, exposing it both as the root and as btnFill.
 * Both inflate overloads inflate the layout unattached, optionally add it to the parent, then pass
 * it to bind, which rejects null and casts.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.ixtabex.mobile.R;

public final class PassengerDetailsItemFillActionBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final Button rootView;

    @androidx.annotation.NonNull
    public final Button btnFill;

    private PassengerDetailsItemFillActionBinding(@androidx.annotation.NonNull Button rootView, @androidx.annotation.NonNull Button btnFill) {
        this.rootView = rootView;
        this.btnFill = btnFill;
    }

    @Override
    @androidx.annotation.NonNull
    public Button getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PassengerDetailsItemFillActionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the view gets no parent layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PassengerDetailsItemFillActionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent supply layout params without adding the
        // view; adding happens below only when asked.
        View root = inflater.inflate(R.layout.passenger_details_item_fill_action, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PassengerDetailsItemFillActionBinding bind(@androidx.annotation.NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root view itself is the fill button.
        @androidx.annotation.NonNull Button btnFill = (Button) rootView;

        return new PassengerDetailsItemFillActionBinding((Button) rootView, btnFill);
    }
}
