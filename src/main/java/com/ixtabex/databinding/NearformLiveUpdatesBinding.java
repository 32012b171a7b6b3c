/*
 * Holds a typed reference to the single WebView inside a FrameLayout-rooted live updates layout.
 * The inflate overloads inflate the layout and pass the root to bind, which finds the WebView by
 * id, casts the root to FrameLayout and builds the binding.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class NearformLiveUpdatesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final WebView nearformLiveUpdatesWebview;

    private NearformLiveUpdatesBinding(@NonNull FrameLayout rootView,
            @NonNull WebView nearformLiveUpdatesWebview) {
        this.rootLayout = rootView;
        this.nearformLiveUpdatesWebview = nearformLiveUpdatesWebview;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        // Same FrameLayout as getRoot, without widening to View.
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NearformLiveUpdatesBinding bind(@NonNull View rootView) {
        // The id is kept so the exception can name the missing view.
        int id;
        // With one lookup, breaking out always means the WebView is absent, and id is already set
        // for the message.
        missingId: {
            id = R.id.nearform_live_updates_webview;
            WebView nearformLiveUpdatesWebview = ViewBindings.findChildViewById(rootView, id);
            if (nearformLiveUpdatesWebview == null) {
                break missingId;
            }

            return new NearformLiveUpdatesBinding((FrameLayout) rootView, nearformLiveUpdatesWebview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NearformLiveUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NearformLiveUpdatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView means attachToParent true with a null parent
        // fails with NullPointerException.
        View root = inflater.inflate(R.layout.nearform_live_updates_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
