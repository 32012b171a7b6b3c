/*
 * Gives typed access to a profile dashboard layout whose root is a ScrollView. It holds six
 * ProfileMenuItemView entries and a FrameLayout for content. inflate creates the view tree and
 * passes the root to bind. bind finds the seven children by ID in a fixed order and constructs the
 * binding only when all of them exist. A missing child ends the lookup and raises an exception
 * that carries the resource name of the first absent ID. The instance stores only these view
 * references and never changes them after construction.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.ixtabex.core.view.custom.ProfileMenuItemView;
import com.ixtabex.mobile.R;

public final class ProfileDashboardLayoutBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ScrollView rootView;

  @androidx.annotation.NonNull
  public final ProfileMenuItemView profileDashboardAccountSettingsView;

  @androidx.annotation.NonNull
  public final FrameLayout profileDashboardContent;

  @androidx.annotation.NonNull
  public final ProfileMenuItemView profileDashboardMyAerClubView;

  @androidx.annotation.NonNull
  public final ProfileMenuItemView profileDashboardMyAerCreditCardView;

  @androidx.annotation.NonNull
  public final ProfileMenuItemView profileDashboardMyCompanionsView;

  @androidx.annotation.NonNull
  public final ProfileMenuItemView profileDashboardMyDetailsView;

  @androidx.annotation.NonNull
  public final ProfileMenuItemView profileDashboardMyTransactions;

  private ProfileDashboardLayoutBinding(@androidx.annotation.NonNull ScrollView rootView,
      @androidx.annotation.NonNull ProfileMenuItemView profileDashboardAccountSettingsView,
      @androidx.annotation.NonNull FrameLayout profileDashboardContent,
      @androidx.annotation.NonNull ProfileMenuItemView profileDashboardMyAerClubView,
      @androidx.annotation.NonNull ProfileMenuItemView profileDashboardMyAerCreditCardView,
      @androidx.annotation.NonNull ProfileMenuItemView profileDashboardMyCompanionsView,
      @androidx.annotation.NonNull ProfileMenuItemView profileDashboardMyDetailsView,
      @androidx.annotation.NonNull ProfileMenuItemView profileDashboardMyTransactions) {
    this.rootView = rootView;
    this.profileDashboardAccountSettingsView = profileDashboardAccountSettingsView;
    this.profileDashboardContent = profileDashboardContent;
    this.profileDashboardMyAerClubView = profileDashboardMyAerClubView;
    this.profileDashboardMyAerCreditCardView = profileDashboardMyAerCreditCardView;
    this.profileDashboardMyCompanionsView = profileDashboardMyCompanionsView;
    this.profileDashboardMyDetailsView = profileDashboardMyDetailsView;
    this.profileDashboardMyTransactions = profileDashboardMyTransactions;
  }

  @androidx.annotation.NonNull
  public static ProfileDashboardLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID that failed.
    int id;
    // Each null result breaks out here, skipping the constructor call and continuing at the error
    // code.
    missingId: {
    // Lookups run top to bottom: if the account settings view and the transactions view are both
    // missing, only profile_dashboard_account_settings_view is reported.
    id = R.id.profile_dashboard_account_settings_view;
      ProfileMenuItemView profileDashboardAccountSettingsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileDashboardAccountSettingsView == null) {
        break missingId;
      }

    id = R.id.profile_dashboard_content;
      // findChildViewById is generic, so the view's type comes from the assignment; a view with
      // this ID of another class throws ClassCastException here instead of returning null.
      FrameLayout profileDashboardContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileDashboardContent == null) {
        break missingId;
      }

    id = R.id.profile_dashboard_my_aer_club_view;
      ProfileMenuItemView profileDashboardMyAerClubView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileDashboardMyAerClubView == null) {
        break missingId;
      }

    id = R.id.profile_dashboard_my_aer_credit_card_view;
      ProfileMenuItemView profileDashboardMyAerCreditCardView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileDashboardMyAerCreditCardView == null) {
        break missingId;
      }

    id = R.id.profile_dashboard_my_companions_view;
      ProfileMenuItemView profileDashboardMyCompanionsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileDashboardMyCompanionsView == null) {
        break missingId;
      }

    id = R.id.profile_dashboard_my_details_view;
      ProfileMenuItemView profileDashboardMyDetailsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileDashboardMyDetailsView == null) {
        break missingId;
      }

    id = R.id.profile_dashboard_my_transactions;
      ProfileMenuItemView profileDashboardMyTransactions = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileDashboardMyTransactions == null) {
        break missingId;
      }

      // The root is cast to ScrollView; a layout with a different root type fails with
      // ClassCastException.
      return new ProfileDashboardLayoutBinding((ScrollView) rootView,
          profileDashboardAccountSettingsView, profileDashboardContent,
          profileDashboardMyAerClubView, profileDashboardMyAerCreditCardView,
          profileDashboardMyCompanionsView, profileDashboardMyDetailsView,
          profileDashboardMyTransactions);
    }
    // Builds the message from the resource name of the ID held when the block was left, for
    // example one ending in profile_dashboard_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ProfileDashboardLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ProfileDashboardLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs;
    // attaching happens separately through addView, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_dashboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public ScrollView getRootScrollView() {
    // Returns the same object as getRoot, typed as ScrollView.
    return rootView;
  }

  @androidx.annotation.NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
