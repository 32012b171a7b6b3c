/*
 * Binds the simple_list_item layout, whose root is a single TextView, and a TextView cannot hold
 * child views.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtabex.mobile.R;

public final class SimpleListItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView simpleListItemText;

    private SimpleListItemBinding(@NonNull TextView rootView, @NonNull TextView simpleListItemText) {
        this.rootView = rootView;
        this.simpleListItemText = simpleListItemText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.simple_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleListItemBinding bind(@NonNull View rootView) {
        // Checked explicitly because @NonNull is not enforced at run time; a null root gets a
        // NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the only view, so rootView and simpleListItemText are the same TextView
        // object, and getRoot() and the field can be used interchangeably. A root of any other
        // type throws ClassCastException.
        return new SimpleListItemBinding((TextView) rootView, (TextView) rootView);
    }
}
