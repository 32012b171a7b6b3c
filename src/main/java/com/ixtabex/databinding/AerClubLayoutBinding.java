/*
 * Binds the profile dashboard layout, whose root is a ScrollView, and exposes six menu item rows
 * and one content FrameLayout as fields. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The binding is built only when all seven lookups succeed. An instance holds only these
 * view references and keeps no other state.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.ProfileMenuItemView;
import com.ixtabex.mobile.R;

public final class AerClubLayoutBinding implements ViewBinding {
    /**
     * The layout's root, cast to ScrollView in bind; getRoot and getRootScrollView both return it.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ProfileMenuItemView profileDashboardAccountSettingsView;

    @NonNull
    public final FrameLayout profileDashboardContent;

    @NonNull
    public final ProfileMenuItemView profileDashboardMyAerClubView;

    @NonNull
    public final ProfileMenuItemView profileDashboardMyAerCreditCardView;

    @NonNull
    public final ProfileMenuItemView profileDashboardMyCompanionsView;

    @NonNull
    public final ProfileMenuItemView profileDashboardMyDetailsView;

    @NonNull
    public final ProfileMenuItemView profileDashboardMyTransactions;

    /**
     * Private, so instances come only from bind, once every view has been found.
     */
    private AerClubLayoutBinding(@NonNull ScrollView rootView, @NonNull ProfileMenuItemView profileDashboardAccountSettingsView, @NonNull FrameLayout profileDashboardContent, @NonNull ProfileMenuItemView profileDashboardMyAerClubView, @NonNull ProfileMenuItemView profileDashboardMyAerCreditCardView, @NonNull ProfileMenuItemView profileDashboardMyCompanionsView, @NonNull ProfileMenuItemView profileDashboardMyDetailsView, @NonNull ProfileMenuItemView profileDashboardMyTransactions) {
        this.rootView = rootView;
        this.profileDashboardAccountSettingsView = profileDashboardAccountSettingsView;
        this.profileDashboardContent = profileDashboardContent;
        this.profileDashboardMyAerClubView = profileDashboardMyAerClubView;
        this.profileDashboardMyAerCreditCardView = profileDashboardMyAerCreditCardView;
        this.profileDashboardMyCompanionsView = profileDashboardMyCompanionsView;
        this.profileDashboardMyDetailsView = profileDashboardMyDetailsView;
        this.profileDashboardMyTransactions = profileDashboardMyTransactions;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as ScrollView so callers need no cast.
     */
    @NonNull
    public ScrollView getRootScrollView() {
        return rootView;
    }

    @NonNull
    public static AerClubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent for layout params and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AerClubLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here and the view is added afterwards, so root is the
        // inflated view itself; passing true would make LayoutInflater return the parent instead.
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.profile_dashboard_aerclub_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AerClubLayoutBinding bind(@NonNull View rootView) {
        // Records which lookup failed; every break out of the labelled block assigns it first, so
        // it is always set when read below.
        int id;
        // Labelled block: each failed lookup breaks out of it to the shared error path, and
        // success returns from inside, so the code after the block runs only when a view is
        // missing.
        missingId:
        {
            // findChildViewById searches the root's descendants, so these views may sit at any
            // depth; the lookups stop at the first null.
            ProfileMenuItemView profileDashboardAccountSettingsView = ViewBindings.findChildViewById(rootView, R.id.profile_dashboard_account_settings_view);
            if (profileDashboardAccountSettingsView == null) {
                id = R.id.profile_dashboard_account_settings_view;
                break missingId;
            }

            FrameLayout profileDashboardContent = ViewBindings.findChildViewById(rootView, R.id.profile_dashboard_content);
            if (profileDashboardContent == null) {
                id = R.id.profile_dashboard_content;
                break missingId;
            }

            ProfileMenuItemView profileDashboardMyAerClubView = ViewBindings.findChildViewById(rootView, R.id.profile_dashboard_my_aer_club_view);
            if (profileDashboardMyAerClubView == null) {
                id = R.id.profile_dashboard_my_aer_club_view;
                break missingId;
            }

            ProfileMenuItemView profileDashboardMyAerCreditCardView = ViewBindings.findChildViewById(rootView, R.id.profile_dashboard_my_aer_credit_card_view);
            if (profileDashboardMyAerCreditCardView == null) {
                id = R.id.profile_dashboard_my_aer_credit_card_view;
                break missingId;
            }

            ProfileMenuItemView profileDashboardMyCompanionsView = ViewBindings.findChildViewById(rootView, R.id.profile_dashboard_my_companions_view);
            if (profileDashboardMyCompanionsView == null) {
                id = R.id.profile_dashboard_my_companions_view;
                break missingId;
            }

            ProfileMenuItemView profileDashboardMyDetailsView = ViewBindings.findChildViewById(rootView, R.id.profile_dashboard_my_details_view);
            if (profileDashboardMyDetailsView == null) {
                id = R.id.profile_dashboard_my_details_view;
                break missingId;
            }

            ProfileMenuItemView profileDashboardMyTransactions = ViewBindings.findChildViewById(rootView, R.id.profile_dashboard_my_transactions);
            if (profileDashboardMyTransactions == null) {
                id = R.id.profile_dashboard_my_transactions;
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ScrollView, and that can
            // only happen after all seven ids have been found.
            return new AerClubLayoutBinding((ScrollView) rootView, profileDashboardAccountSettingsView, profileDashboardContent, profileDashboardMyAerClubView, profileDashboardMyAerCreditCardView, profileDashboardMyCompanionsView, profileDashboardMyDetailsView, profileDashboardMyTransactions);
        }
        // getResourceName turns the int id into its full resource name, so a missing content frame
        // gives a message that ends in id/profile_dashboard_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
