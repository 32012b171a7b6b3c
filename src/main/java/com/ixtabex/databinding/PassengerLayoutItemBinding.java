/*
 * Binds the passenger_layout_item layout, whose root view is itself a PassengerLayout, so the
 * binding holds no child fields and getRoot returns that custom view.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtabex.core.view.custom.layout.PassengerLayout;
import com.ixtabex.mobile.R;

public final class PassengerLayoutItemBinding implements ViewBinding {
    @NonNull
    private final PassengerLayout rootView;

    private PassengerLayoutItemBinding(@NonNull PassengerLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public PassengerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PassengerLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PassengerLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false, so a given parent only supplies layout params; addView then attaches
        // the root if asked.
        View root = inflater.inflate(R.layout.passenger_layout_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PassengerLayoutItemBinding bind(@NonNull View rootView) {
        // Checked explicitly because @NonNull is not enforced at run time; a null root gets a
        // NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookups happen here; the cast throws ClassCastException if the root is any
        // other view type.
        return new PassengerLayoutItemBinding((PassengerLayout) rootView);
    }
}
