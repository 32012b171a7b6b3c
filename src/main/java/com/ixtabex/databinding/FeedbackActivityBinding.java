/*
 * Wraps an inflated feedback_activity layout: a LinearLayout root holding a Toolbar and a
 * FrameLayout content frame. bind checks the content frame first and then the toolbar, throwing a
 * NullPointerException that names the first missing id. Both inflate overloads end in bind.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class FeedbackActivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout feedbackActivityContentFrame;

    @NonNull
    public final Toolbar toolbar;

    private FeedbackActivityBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout feedbackActivityContentFrame,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.feedbackActivityContentFrame = feedbackActivityContentFrame;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.feedback_activity_content_frame;
            FrameLayout feedbackActivityContentFrame = ViewBindings.findChildViewById(rootView, id);
            if (feedbackActivityContentFrame == null) {
                break missingId;
            }

            // The first view with the plain id toolbar found below the root is taken as the
            // toolbar.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new FeedbackActivityBinding((LinearLayout) rootView, feedbackActivityContentFrame,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so only layout params come from the parent. A true
        // attachToParent then needs a non-null parent for addView.
        View view = inflater.inflate(R.layout.feedback_activity, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Same object as getRoot, typed as LinearLayout for callers that need layout-specific
        // methods.
        return rootView;
    }
}
