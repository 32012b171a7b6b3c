/*
 * Typed access to a profile dashboard section that holds a welcome message TextView and a sign-up
 * Button under a LinearLayout root. inflate creates the layout without attaching it and adds it to
 * the parent only on request. bind looks up the two children in that order. The first missing one
 * ends the lookup with a NullPointerException carrying its resource name.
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

public final class ProfileDashboardMigrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView migrateWelcomeMessage;

  @NonNull
  public final Button signUpButton;

  /**
   * migrateWelcomeMessage receives the view with id profile_dashboard_migrate_welcome_message, and
   * signUpButton receives the one with id profile_dashboard_sign_up_button.
   */
  private ProfileDashboardMigrateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView profileDashboardMigrateWelcomeMessage,
      @NonNull Button profileDashboardSignUpButton) {
    this.root = rootView;
    this.migrateWelcomeMessage = profileDashboardMigrateWelcomeMessage;
    this.signUpButton = profileDashboardSignUpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileDashboardMigrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDashboardMigrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root; the parent, if any,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.profile_dashboard_migrate_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDashboardMigrateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // If this view is missing, id still holds this value at the break, so the message names the
      // welcome message view.
      id = R.id.profile_dashboard_migrate_welcome_message;
      TextView profileDashboardMigrateWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (profileDashboardMigrateWelcomeMessage == null) {
        break missingId;
      }

      id = R.id.profile_dashboard_sign_up_button;
      Button profileDashboardSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (profileDashboardSignUpButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ProfileDashboardMigrateBinding((LinearLayout) rootView,
          profileDashboardMigrateWelcomeMessage, profileDashboardSignUpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
