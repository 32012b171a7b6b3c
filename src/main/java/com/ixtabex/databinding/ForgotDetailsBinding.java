/*
 * Holds typed references to a button, a FloatLabelView email field and a suggestion text inside a
 * RelativeLayout-rooted layout. Inflating goes through the two inflate overloads into bind, which
 * finds each child by id, casts the root and builds the instance. bind also wraps a view inflated
 * elsewhere. Any missing child ends in a NullPointerException naming that id's resource.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class ForgotDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final Button forgotDetailsButton;

    @NonNull
    public final FloatLabelView forgotDetailsEmailField;

    @NonNull
    public final TextView suggestionText;

    private ForgotDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull Button forgotDetailsButton, @NonNull FloatLabelView forgotDetailsEmailField,
            @NonNull TextView suggestionText) {
        this.rootLayout = rootView;
        this.forgotDetailsButton = forgotDetailsButton;
        this.forgotDetailsEmailField = forgotDetailsEmailField;
        this.suggestionText = suggestionText;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        // Same RelativeLayout as getRoot, kept at its concrete type.
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ForgotDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the exception can name the missing view.
        int id;
        // The block exits early on the first null lookup, leaving id set to that lookup's value.
        // Reaching the end means all three views exist.
        missingId: {
            id = R.id.forgot_details_button;
            Button forgotDetailsButton = ViewBindings.findChildViewById(rootView, id);
            if (forgotDetailsButton == null) {
                break missingId;
            }

            id = R.id.forgot_details_email_field;
            FloatLabelView forgotDetailsEmailField = ViewBindings.findChildViewById(rootView, id);
            if (forgotDetailsEmailField == null) {
                break missingId;
            }

            id = R.id.suggestion_text;
            TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
            if (suggestionText == null) {
                break missingId;
            }

            return new ForgotDetailsBinding((RelativeLayout) rootView, forgotDetailsButton,
                    forgotDetailsEmailField, suggestionText);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. An id with no resource entry makes this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ForgotDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgotDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the root gets matching layout params. Adding it is left to the
        // check below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.forgot_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
