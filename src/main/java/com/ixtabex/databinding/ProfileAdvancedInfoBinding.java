/*
 * Wraps a layout whose root is a LinearLayout and exposes only that root, with no child view
 * fields. inflate uses profile_advanced_into_layout unattached, adds it to parent only on request,
 * and bind null-checks and casts the root.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ixtabex.mobile.R;

public final class ProfileAdvancedInfoBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    private ProfileAdvancedInfoBinding(@androidx.annotation.NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ProfileAdvancedInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ProfileAdvancedInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params; with attachToParent true it must be non-null,
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.profile_advanced_into_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ProfileAdvancedInfoBinding bind(@androidx.annotation.NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new ProfileAdvancedInfoBinding((LinearLayout) rootView);
    }
}
