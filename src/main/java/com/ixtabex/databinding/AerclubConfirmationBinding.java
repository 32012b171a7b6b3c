/*
 * Gives typed access to the views of aerclub_confirmation_layout: a LinearLayout root holding two
 * TextViews and two Buttons. There are two ways in: inflate builds the layout and hands its root
 * to bind, or a caller passes an already inflated root to bind directly. bind finds the four
 * children by id in a fixed order. It creates an instance only when all four are present, so every
 * public field is non-null on any object it returns. The fields are final and set once by the
 * private constructor.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class AerclubConfirmationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView profileRegisterVerificationDescription;
    @NonNull
    public final Button profileRegisterVerificationHome;
    @NonNull
    public final Button profileRegisterVerificationSignIn;
    @NonNull
    public final TextView profileRegisterVerificationTitle;

    private AerclubConfirmationBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextView profileRegisterVerificationDescription,
                                       @NonNull Button profileRegisterVerificationHome,
                                       @NonNull Button profileRegisterVerificationSignIn,
                                       @NonNull TextView profileRegisterVerificationTitle) {
        this.rootLayout = rootView;
        this.profileRegisterVerificationDescription = profileRegisterVerificationDescription;
        this.profileRegisterVerificationHome = profileRegisterVerificationHome;
        this.profileRegisterVerificationSignIn = profileRegisterVerificationSignIn;
        this.profileRegisterVerificationTitle = profileRegisterVerificationTitle;
    }

    /**
     * Returns the same object as getRoot, but typed as LinearLayout so callers can use layout
     * methods without a cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AerclubConfirmationBinding bind(@NonNull View rootView) {
        // id always holds the id of the last lookup tried, which lets the code after the block
        // name the exact view that was not found.
        int id;
        missingId:
                {
                    id = R.id.profile_register_verification_description;
                    // findChildViewById searches the views below rootView. A null result skips
                    // every later lookup and drops out of the block to the exception.
                    TextView profileRegisterVerificationDescription = ViewBindings.findChildViewById(rootView, id);
                    if (profileRegisterVerificationDescription != null) {
                        id = R.id.profile_register_verification_home;
                        Button profileRegisterVerificationHome = ViewBindings.findChildViewById(rootView, id);
                        if (profileRegisterVerificationHome != null) {
                            id = R.id.profile_register_verification_sign_in;
                            Button profileRegisterVerificationSignIn = ViewBindings.findChildViewById(rootView, id);
                            if (profileRegisterVerificationSignIn != null) {
                                id = R.id.profile_register_verification_title;
                                TextView profileRegisterVerificationTitle = ViewBindings.findChildViewById(rootView, id);
                                if (profileRegisterVerificationTitle != null) {
                                    // The cast requires the layout's root to be a LinearLayout;
                                    // any other root type throws ClassCastException here.
                                    return new AerclubConfirmationBinding((LinearLayout) rootView,
                                            profileRegisterVerificationDescription, profileRegisterVerificationHome,
                                            profileRegisterVerificationSignIn, profileRegisterVerificationTitle);
                                }
                            }
                        }
                    }
                }
        // Example: if the description and home button are found but the sign-in button is not, id
        // is R.id.profile_register_verification_sign_in. getResourceName then turns it into its
        // package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AerclubConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AerclubConfirmationBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflater is always told not to attach. A non-null parent only supplies layout
        // params, and attaching is done by addView below.
        View root = inflater.inflate(R.layout.aerclub_confirmation_layout, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
