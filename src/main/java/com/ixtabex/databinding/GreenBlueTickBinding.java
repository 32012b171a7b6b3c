/*
 * Wraps a layout whose root is itself an ImageView, so the binding holds no child views, only that
 * root. inflate and inflateWithParent both inflate the layout and hand the result to bind, which
 * casts it. getRootView returns the root typed as ImageView, and getRoot returns the same object
 * through the ViewBinding interface.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.mobile.R;

public final class GreenBlueTickBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ImageView rootView;

    private GreenBlueTickBinding(@NonNull final ImageView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static GreenBlueTickBinding bind(@NonNull final View rootView) {
        // An explicit check, so a null root fails with a named NullPointerException even though
        // the parameter is marked non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type makes this cast throw ClassCastException.
        return new GreenBlueTickBinding((ImageView) rootView);
    }

    @NonNull
    public static GreenBlueTickBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static GreenBlueTickBinding inflateWithParent(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.green_blue_tick_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public ImageView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
