/*
 * Binds the basic profile dashboard content: a LinearLayout with a welcome text and a sign-up
 * button. The inflate overloads end in bind, which finds both children by id in order. If either
 * is absent, bind throws NullPointerException naming the first missing id. The button is reached
 * through the signUpButton field, although its layout id reads profile_dashboard_sign_up_button.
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

public final class ProfileDashboardBasicContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileDashboardBasicWelcomeMessage;

  /**
   * The field name does not follow the view's id; callers use signUpButton for the view with id
   * profile_dashboard_sign_up_button.
   */
  @NonNull
  public final Button signUpButton;

  private ProfileDashboardBasicContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView profileDashboardBasicWelcomeMessage,
      @NonNull Button profileDashboardSignUpButton) {
    this.rootView = rootView;
    this.profileDashboardBasicWelcomeMessage = profileDashboardBasicWelcomeMessage;
    // The constructor parameter keeps the id-based name and is stored under the shorter field
    // name.
    this.signUpButton = profileDashboardSignUpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDashboardBasicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDashboardBasicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the root; attaching is done manually only when
    // requested.
    View root = inflater.inflate(R.layout.profile_dashboard_basic_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDashboardBasicContentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the first view not found, and the lines after the block report it.
    missingId: {
      id = R.id.profile_dashboard_basic_welcome_message;
      TextView profileDashboardBasicWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (profileDashboardBasicWelcomeMessage == null) {
        break missingId;
      }

      id = R.id.profile_dashboard_sign_up_button;
      Button profileDashboardSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (profileDashboardSignUpButton == null) {
        break missingId;
      }

      // Both children were found; the cast requires a LinearLayout root.
      return new ProfileDashboardBasicContentBinding((LinearLayout) rootView,
          profileDashboardBasicWelcomeMessage, profileDashboardSignUpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
