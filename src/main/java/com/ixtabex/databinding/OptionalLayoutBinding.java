/*
 * Wraps the passenger_details_optional layout, whose root LinearLayout is the only view it
 * exposes. Both inflate overloads inflate the layout unattached and then call bind, which does no
 * id lookups and only casts the root.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtabex.mobile.R;

public final class OptionalLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private OptionalLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static OptionalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionalLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that root is the inflated view; with attachToParent true, a
        // null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.passenger_details_optional, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionalLayoutBinding bind(@NonNull View rootView) {
        // Fails at once, with the parameter name as the message, when null is passed despite the
        // annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new OptionalLayoutBinding((LinearLayout) rootView);
    }
}
