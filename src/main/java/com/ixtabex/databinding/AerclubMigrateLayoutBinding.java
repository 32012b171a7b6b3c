/*
 * Binds the views of one inflated layout whose root is a ScrollView, exposing the username and
 * password float-label fields, the root itself and two nested sub-layout bindings as final fields.
 * Callers either inflate, which builds the view tree and passes its root to bind, or call bind on
 * a tree they already have. bind resolves every view before the constructor runs, so an instance
 * exists only when all views were found; otherwise it throws with the first missing id.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.core.view.custom.view.PasswordFloatLabelView;
import com.ixtabex.mobile.R;

public final class AerclubMigrateLayoutBinding implements ViewBinding {
    /**
     * The view bind received, cast to ScrollView; getRoot returns it with that narrower type
     * instead of plain View.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AerclubDetailsConfirmationGroupBinding aerclubDetailsConfirmationGroup;

    @NonNull
    public final AerclubSecurityQuestionsBinding aerclubDetailsSecurityGroup;

    @NonNull
    public final PasswordFloatLabelView aerclubMigratePassword;

    /**
     * Same instance as rootView, because bind takes it from the root by cast rather than by id
     * lookup.
     */
    @NonNull
    public final ScrollView aerclubMigrateScrollView;

    @NonNull
    public final FloatLabelView aerclubMigrateUsername;

    private AerclubMigrateLayoutBinding(@NonNull ScrollView rootView,
            @NonNull AerclubDetailsConfirmationGroupBinding aerclubDetailsConfirmationGroup,
            @NonNull AerclubSecurityQuestionsBinding aerclubDetailsSecurityGroup,
            @NonNull PasswordFloatLabelView aerclubMigratePassword,
            @NonNull ScrollView aerclubMigrateScrollView,
            @NonNull FloatLabelView aerclubMigrateUsername) {
        this.rootView = rootView;
        this.aerclubDetailsConfirmationGroup = aerclubDetailsConfirmationGroup;
        this.aerclubDetailsSecurityGroup = aerclubDetailsSecurityGroup;
        this.aerclubMigratePassword = aerclubMigratePassword;
        this.aerclubMigrateScrollView = aerclubMigrateScrollView;
        this.aerclubMigrateUsername = aerclubMigrateUsername;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AerclubMigrateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AerclubMigrateLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because the inflater would
        // otherwise return the parent and not the new root that bind needs; a non-null parent
        // still supplies the root's layout params.
        View root = inflater.inflate(R.layout.aerclub_migrate_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AerclubMigrateLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one breaks out with its id for the error.
        int id;
        // Lookups run in field order and each stores its id before searching, so a break leaves id
        // at the first view that failed and later ones are never checked.
        missingId: {
            id = R.id.aerclub_details_confirmation_group;
            View aerclubDetailsConfirmationGroup = ViewBindings.findChildViewById(rootView, id);
            if (aerclubDetailsConfirmationGroup == null) {
                break missingId;
            }
            AerclubDetailsConfirmationGroupBinding binding_aerclubDetailsConfirmationGroup = AerclubDetailsConfirmationGroupBinding.bind(aerclubDetailsConfirmationGroup);

            id = R.id.aerclub_details_security_group;
            View aerclubDetailsSecurityGroup = ViewBindings.findChildViewById(rootView, id);
            if (aerclubDetailsSecurityGroup == null) {
                break missingId;
            }
            AerclubSecurityQuestionsBinding binding_aerclubDetailsSecurityGroup = AerclubSecurityQuestionsBinding.bind(aerclubDetailsSecurityGroup);

            id = R.id.aerclub_migrate_password;
            PasswordFloatLabelView aerclubMigratePassword = ViewBindings.findChildViewById(rootView, id);
            if (aerclubMigratePassword == null) {
                break missingId;
            }

            // A root that is not a ScrollView fails this cast with ClassCastException, not the
            // missing-view error.
            ScrollView aerclubMigrateScrollView = (ScrollView) rootView;

            id = R.id.aerclub_migrate_username;
            FloatLabelView aerclubMigrateUsername = ViewBindings.findChildViewById(rootView, id);
            if (aerclubMigrateUsername == null) {
                break missingId;
            }

            return new AerclubMigrateLayoutBinding((ScrollView) rootView, binding_aerclubDetailsConfirmationGroup, binding_aerclubDetailsSecurityGroup, aerclubMigratePassword, aerclubMigrateScrollView, aerclubMigrateUsername);
        }
        // Reached only through a break; for example, if the username view is absent, id still
        // holds R.id.aerclub_migrate_username and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
