/*
 * Binds a settings layout rooted in a LinearLayout to a FloatLabelView and two text views. bind
 * looks up the three children in order and keeps the current id, so a null stops the search and
 * the throw names that view. inflate and inflateWithParent inflate the layout and pass the result
 * to bind. The private constructor only stores the references it is given.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class ProfileAboutMeSettingsBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FloatLabelView editUsernameInput;

    @NonNull
    public final TextView logoutTitle;

    @NonNull
    public final TextView resetPasswordTitle;

    private ProfileAboutMeSettingsBinding(@NonNull final LinearLayout rootView, @NonNull final FloatLabelView editUsernameInput, @NonNull final TextView logoutTitle, @NonNull final TextView resetPasswordTitle) {
        this.rootView = rootView;
        this.editUsernameInput = editUsernameInput;
        this.logoutTitle = logoutTitle;
        this.resetPasswordTitle = resetPasswordTitle;
    }

    @NonNull
    public static ProfileAboutMeSettingsBinding bind(@NonNull final View rootView) {
        // For example, if edit_username_input is found and logout_title is not, the block is left
        // with id equal to R.id.logout_title, and reset_password_title is never searched.
        int id;
        missingId:
        {
            id = R.id.edit_username_input;
            final FloatLabelView editUsernameInput = (FloatLabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.edit_username_input);
            if (editUsernameInput != null) {
                id = R.id.logout_title;
                final TextView logoutTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.logout_title);
                if (logoutTitle != null) {
                    id = R.id.reset_password_title;
                    final TextView resetPasswordTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.reset_password_title);
                    if (resetPasswordTitle != null) {
                        // The root is cast to LinearLayout; a layout with a different root type
                        // makes this throw ClassCastException.
                        return new ProfileAboutMeSettingsBinding((LinearLayout) rootView, editUsernameInput, logoutTitle, resetPasswordTitle);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // The message carries the full package:type/entry resource name of the first view that was
        // not found.
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static ProfileAboutMeSettingsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ProfileAboutMeSettingsBinding inflateWithParent(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // inflate routes here with a null parent and false, so the root is neither given parent
        // layout params nor attached.
        final View view = inflater.inflate(R.layout.profile_about_me_settings, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the same object as getRootView, widened to View for the ViewBinding interface.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
