/*
 * Wraps the credentials-section layout, a LinearLayout root holding a password field, a username
 * field and two text views, so callers reach each child through a typed field instead of repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds the
 * four children in a fixed order and throws as soon as one is absent. bind can also be called
 * directly on a tree inflated elsewhere, and the object keeps only final references set once in
 * the private constructor.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.core.view.custom.view.PasswordFloatLabelView;
import com.ixtabex.mobile.R;

public final class AerclubCredentialsSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final PasswordFloatLabelView aerclubDetailsPassword;
    @NonNull
    public final FloatLabelView aerclubDetailsUsername;
    @NonNull
    public final TextView loginDetailsDescription;
    @NonNull
    public final TextView loginDetailsTitle;

    private AerclubCredentialsSectionBinding(@NonNull LinearLayout rootLayout, @NonNull PasswordFloatLabelView aerclubDetailsPassword, @NonNull FloatLabelView aerclubDetailsUsername, @NonNull TextView loginDetailsDescription, @NonNull TextView loginDetailsTitle) {
        this.rootLayout = rootLayout;
        this.aerclubDetailsPassword = aerclubDetailsPassword;
        this.aerclubDetailsUsername = aerclubDetailsUsername;
        this.loginDetailsDescription = loginDetailsDescription;
        this.loginDetailsTitle = loginDetailsTitle;
    }

    @NonNull
    public static AerclubCredentialsSectionBinding bind(@NonNull View rootView) {
        // i is updated to the ID of each child just before that child is looked up, so the
        // exception at the end names the exact view that was missing; for example, if only the
        // username field is absent, i holds aerclub_details_username when the throw runs.
        int i = R.id.aerclub_details_password;
        PasswordFloatLabelView aerclubDetailsPassword = (PasswordFloatLabelView) ViewBindings.findChildViewById(rootView, R.id.aerclub_details_password);
        if (aerclubDetailsPassword != null) {
            i = R.id.aerclub_details_username;
            FloatLabelView aerclubDetailsUsername = (FloatLabelView) ViewBindings.findChildViewById(rootView, R.id.aerclub_details_username);
            if (aerclubDetailsUsername != null) {
                i = R.id.login_details_description;
                TextView loginDetailsDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.login_details_description);
                if (loginDetailsDescription != null) {
                    i = R.id.login_details_title;
                    TextView loginDetailsTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.login_details_title);
                    if (loginDetailsTitle != null) {
                        // The cast requires the layout's top element to be a LinearLayout; any
                        // other root type fails here with a ClassCastException instead of the
                        // missing-view exception.
                        return new AerclubCredentialsSectionBinding((LinearLayout) rootView, aerclubDetailsPassword, aerclubDetailsUsername, loginDetailsDescription, loginDetailsTitle);
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the integer ID held
        // in i into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static AerclubCredentialsSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to resolve the root's layout parameters
        // against, and the caller must add the returned root to a view group itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AerclubCredentialsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, is returned and can be
        // passed to bind; attaching is done separately below, and parent must then be non-null or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.aerclub_credentials_section_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
