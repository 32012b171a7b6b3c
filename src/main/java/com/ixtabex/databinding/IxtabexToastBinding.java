/*
 * Binds a toast layout whose FrameLayout root holds a second FrameLayout and a text view, both
 * found by id. bind checks toast_root and then toast_text, keeping the current id so a failure
 * reports which one is absent. The inflate methods inflate the layout and defer to bind.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.mobile.R;

public final class IxtabexToastBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Held apart from rootView: this is the view with id toast_root, found by lookup under the
     * root.
     */
    @NonNull
    public final FrameLayout toastRoot;

    @NonNull
    public final TextView toastText;

    private IxtabexToastBinding(@NonNull final FrameLayout rootView, @NonNull final FrameLayout toastRoot, @NonNull final TextView toastText) {
        this.rootView = rootView;
        this.toastRoot = toastRoot;
        this.toastText = toastText;
    }

    @NonNull
    public static IxtabexToastBinding bind(@NonNull final View rootView) {
        int id;
        missingId:
        {
            id = R.id.toast_root;
            final FrameLayout toastRoot = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toast_root);
            // There are no break statements here. When either lookup returns null, control falls
            // out of the nested ifs to the throw with id still naming the failed view, so the
            // message ends with toast_root or toast_text accordingly.
            if (toastRoot != null) {
                id = R.id.toast_text;
                final TextView toastText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toast_text);
                if (toastText != null) {
                    return new IxtabexToastBinding((FrameLayout) rootView, toastRoot, toastText);
                }
            }
        }
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static IxtabexToastBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static IxtabexToastBinding inflateWithParent(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // inflate calls this with a null parent and false, so the root gets no parent layout
        // params and is not attached.
        final View view = inflater.inflate(R.layout.ixtabex_toast_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
