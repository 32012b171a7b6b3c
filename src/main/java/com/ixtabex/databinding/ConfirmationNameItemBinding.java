/*
 * Wraps a layout whose root is a single TextView, so the root and the only view are the same
 * object. Both inflate overloads end in bind, which just checks for null and casts.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.mobile.R;

public final class ConfirmationNameItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final TextView rootTextView;

    private ConfirmationNameItemBinding(@NonNull TextView rootView) {
        this.rootTextView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootTextView;
    }

    @NonNull
    public TextView getRootTextView() {
        return this.rootTextView;
    }

    @NonNull
    public static ConfirmationNameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmationNameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and then added by hand. If attachToParent is true
        // and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.confirmation_name_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmationNameItemBinding bind(@NonNull View rootView) {
        // A null root is rejected here with a message naming the argument, before the cast can
        // run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // If the root view is not a TextView, this cast throws ClassCastException.
        return new ConfirmationNameItemBinding((TextView) rootView);
    }
}
