/*
 * Binds the passenger_details_item_with_stub layout, a FrameLayout root holding one ViewStub with
 * id stub, and exposes that stub and the root. inflate and inflateWithParent inflate the layout
 * and pass its root to bind, which throws a NullPointerException naming the id when no stub is
 * found beneath the root.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PassengerDetailsItemWithStubBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ViewStub stub;

    private PassengerDetailsItemWithStubBinding(@NonNull final FrameLayout rootView,
            @NonNull final ViewStub stub) {
        rootLayout = rootView;
        this.stub = stub;
    }

    @NonNull
    public static PassengerDetailsItemWithStubBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.stub;
            // Only views below the root are searched, so the stub must be a descendant of the
            // FrameLayout, not the root itself.
            final ViewStub stub = ViewBindings.findChildViewById(rootView, id);
            if (stub == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root type throws ClassCastException here.
            return new PassengerDetailsItemWithStubBinding((FrameLayout) rootView, stub);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PassengerDetailsItemWithStubBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static PassengerDetailsItemWithStubBinding inflateWithParent(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot stays false so the item's own root is returned and handed to bind.
        final View root = inflater.inflate(R.layout.passenger_details_item_with_stub, parent,
                false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
