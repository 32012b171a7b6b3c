/*
 * Wraps the confirmation divider layout, whose root is a LinearLayout, in a view binding that
 * holds no child views; the inflate overloads build the view and bind wraps it.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtabex.mobile.R;

public final class ConfirmationDividerBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    private ConfirmationDividerBinding(@androidx.annotation.NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ConfirmationDividerBinding bind(@androidx.annotation.NonNull View view) {
        // A null view fails here with the message rootView rather than in the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        return new ConfirmationDividerBinding((LinearLayout) view);
    }

    @androidx.annotation.NonNull
    public static ConfirmationDividerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @androidx.annotation.NonNull
    public static ConfirmationDividerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout parameters; addView
        // below attaches the view and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.confirmation_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
