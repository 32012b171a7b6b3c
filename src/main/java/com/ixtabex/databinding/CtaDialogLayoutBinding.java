/*
 * Wraps an inflated cta_dialog_layout whose FrameLayout root holds a custom content frame, an icon
 * and a close icon, title and message texts, and primary and secondary buttons. bind resolves all
 * seven children by id in a fixed order and builds the object only when every one is found. The
 * inflate overloads create the view and funnel it through bind, and both root getters return the
 * same FrameLayout.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class CtaDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout ctaDialogCustomView;

    @NonNull
    public final AppCompatImageView ctaDialogIcon;

    @NonNull
    public final AppCompatImageView ctaDialogIconClose;

    @NonNull
    public final TextView ctaDialogMessage;

    @NonNull
    public final Button ctaDialogPrimaryButton;

    @NonNull
    public final Button ctaDialogSecondaryButton;

    @NonNull
    public final TextView ctaDialogTitle;

    /**
     * Private so instances come only from bind, which has already checked each argument for null.
     */
    private CtaDialogLayoutBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout ctaDialogCustomView,
            @NonNull AppCompatImageView ctaDialogIcon,
            @NonNull AppCompatImageView ctaDialogIconClose,
            @NonNull TextView ctaDialogMessage,
            @NonNull Button ctaDialogPrimaryButton,
            @NonNull Button ctaDialogSecondaryButton,
            @NonNull TextView ctaDialogTitle) {
        this.rootView = rootView;
        this.ctaDialogCustomView = ctaDialogCustomView;
        this.ctaDialogIcon = ctaDialogIcon;
        this.ctaDialogIconClose = ctaDialogIconClose;
        this.ctaDialogMessage = ctaDialogMessage;
        this.ctaDialogPrimaryButton = ctaDialogPrimaryButton;
        this.ctaDialogSecondaryButton = ctaDialogSecondaryButton;
        this.ctaDialogTitle = ctaDialogTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CtaDialogLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id currently being resolved so a failed lookup can still report it after
        // leaving the block.
        int id;
        // Lookups run in declaration order and stop at the first miss. With the icon present but
        // the close icon absent, the break leaves id at cta_dialog_icon_close and the message
        // reads "Missing required view with ID: <package>:id/cta_dialog_icon_close". Views checked
        // after that point are not reported.
        missingId:
        {
            id = R.id.cta_dialog_custom_view;
            FrameLayout ctaDialogCustomView = ViewBindings.findChildViewById(rootView, id);
            if (ctaDialogCustomView == null) {
                break missingId;
            }

            id = R.id.cta_dialog_icon;
            AppCompatImageView ctaDialogIcon = ViewBindings.findChildViewById(rootView, id);
            if (ctaDialogIcon == null) {
                break missingId;
            }

            id = R.id.cta_dialog_icon_close;
            AppCompatImageView ctaDialogIconClose = ViewBindings.findChildViewById(rootView, id);
            if (ctaDialogIconClose == null) {
                break missingId;
            }

            id = R.id.cta_dialog_message;
            TextView ctaDialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (ctaDialogMessage == null) {
                break missingId;
            }

            id = R.id.cta_dialog_primary_button;
            Button ctaDialogPrimaryButton = ViewBindings.findChildViewById(rootView, id);
            if (ctaDialogPrimaryButton == null) {
                break missingId;
            }

            id = R.id.cta_dialog_secondary_button;
            Button ctaDialogSecondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (ctaDialogSecondaryButton == null) {
                break missingId;
            }

            id = R.id.cta_dialog_title;
            TextView ctaDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (ctaDialogTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the view passed in is not a
            // FrameLayout, even if all seven children exist.
            return new CtaDialogLayoutBinding((FrameLayout) rootView, ctaDialogCustomView,
                    ctaDialogIcon, ctaDialogIconClose, ctaDialogMessage, ctaDialogPrimaryButton,
                    ctaDialogSecondaryButton, ctaDialogTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CtaDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CtaDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params during inflation; attaching happens through
        // addView, which needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.cta_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        // Returns the same object as getRoot, typed as FrameLayout.
        return rootView;
    }
}
