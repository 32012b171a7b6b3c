/*
 * Binds a layout whose FrameLayout root holds a content FrameLayout, a ContinueWithBasketComponent
 * and a plain View, and exposes them as final fields. Both inflate overloads inflate
 * R.layout.base_layout_with_total and pass the root to bind. bind looks up each child by id in a
 * fixed order and builds the binding only once all three are found. The binding holds nothing but
 * these view references.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.ContinueWithBasketComponent;
import com.ixtabex.mobile.R;

public final class BaseLayoutWithTotalBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final FrameLayout contentLayout;

    @androidx.annotation.NonNull
    public final ContinueWithBasketComponent continueComponent;

    @androidx.annotation.NonNull
    public final View shadowView;

    /**
     * Private, so instances come only from bind after every lookup succeeded, which is why no
     * field can be null.
     */
    private BaseLayoutWithTotalBinding(@androidx.annotation.NonNull FrameLayout rootView,
                                       @androidx.annotation.NonNull FrameLayout contentLayout, @androidx.annotation.NonNull ContinueWithBasketComponent continueComponent,
                                       @androidx.annotation.NonNull View shadowView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.continueComponent = continueComponent;
        this.shadowView = shadowView;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static BaseLayoutWithTotalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root is created detached and gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BaseLayoutWithTotalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                     @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so a given parent only supplies layout params
        // here. Attaching, when asked, is the separate addView below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.base_layout_with_total, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static BaseLayoutWithTotalBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block with its id still in "id".
        int id;
        missingId: {
            id = R.id.base_layout_with_total_content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.base_layout_with_total_continue_component;
            ContinueWithBasketComponent continueComponent = ViewBindings.findChildViewById(rootView, id);
            if (continueComponent == null) {
                break missingId;
            }

            id = R.id.base_layout_with_total_shadow_view;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            // The cast needs the layout's top view to be a FrameLayout; any other root type throws
            // ClassCastException here, even though all children were found.
            return new BaseLayoutWithTotalBinding((FrameLayout) rootView, contentLayout,
                    continueComponent, shadowView);
        }
        // Only the first id not found names the error. For example, if the content layout is
        // absent, id still holds its id and the two later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
