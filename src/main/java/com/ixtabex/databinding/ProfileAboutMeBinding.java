/*
 * Binds the profile about-me screen, a scrolling root holding account titles, delete-account and
 * manage-account sections and an info text, into typed fields. The inflate overloads inflate the
 * layout unattached, add it to the parent only when asked, and hand the root to bind. bind finds
 * the six child views in a fixed order and throws naming the first missing one. It uses the root
 * scroll view itself for scrollViewDetails.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class ProfileAboutMeBinding implements ViewBinding {
  /**
   * Same ScrollView object as scrollViewDetails, since bind passes rootView for both.
   */
  @NonNull
  private final ScrollView rootLayout;

  @NonNull
  public final TextView aboutMeInfo;

  @NonNull
  public final TextView changeDateOfBirthTitle;

  @NonNull
  public final TextView changeNameTitle;

  @NonNull
  public final LinearLayout deleteAccountBlock;

  @NonNull
  public final TextView deleteAccountTitle;

  @NonNull
  public final LinearLayout manageAccountSection;

  /**
   * Not looked up among the children: it is the root view cast to ScrollView.
   */
  @NonNull
  public final ScrollView scrollViewDetails;

  /**
   * Argument order differs from field order: the info text view is the seventh parameter, after
   * manageAccountSection, so callers must pass it there.
   */
  private ProfileAboutMeBinding(@NonNull ScrollView rootLayout,
      @NonNull TextView changeDateOfBirthTitle, @NonNull TextView changeNameTitle,
      @NonNull LinearLayout deleteAccountBlock, @NonNull TextView deleteAccountTitle,
      @NonNull LinearLayout manageAccountSection,
      @NonNull TextView profileAboutMeAdvancedInfoTextView, @NonNull ScrollView scrollViewDetails) {
    this.rootLayout = rootLayout;
    this.aboutMeInfo = profileAboutMeAdvancedInfoTextView;
    this.changeDateOfBirthTitle = changeDateOfBirthTitle;
    this.changeNameTitle = changeNameTitle;
    this.deleteAccountBlock = deleteAccountBlock;
    this.deleteAccountTitle = deleteAccountTitle;
    this.manageAccountSection = manageAccountSection;
    this.scrollViewDetails = scrollViewDetails;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public ScrollView getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ProfileAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.profile_about_me_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAboutMeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Lookups stop at the first missing view, leaving id on it for the message below; for example
    // a missing delete account block is reported whatever the state of the views checked after it.
    missingId: {
      id = R.id.change_date_of_birth_title;
      TextView changeDateOfBirthTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeDateOfBirthTitle == null) {
        break missingId;
      }

      id = R.id.change_name_title;
      TextView changeNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeNameTitle == null) {
        break missingId;
      }

      id = R.id.delete_account_block;
      LinearLayout deleteAccountBlock = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountBlock == null) {
        break missingId;
      }

      id = R.id.delete_account_title;
      TextView deleteAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTitle == null) {
        break missingId;
      }

      id = R.id.manage_account_section;
      LinearLayout manageAccountSection = ViewBindings.findChildViewById(rootView, id);
      if (manageAccountSection == null) {
        break missingId;
      }

      id = R.id.profile_about_me_advanced_info_text_view;
      TextView aboutMeInfo = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeInfo == null) {
        break missingId;
      }

      // The root, not a child, serves as scrollViewDetails; this cast throws ClassCastException if
      // the root is not a ScrollView, before the constructor call repeats it.
      ScrollView scrollViewDetails = (ScrollView) rootView;

      return new ProfileAboutMeBinding((ScrollView) rootView, changeDateOfBirthTitle,
          changeNameTitle, deleteAccountBlock, deleteAccountTitle, manageAccountSection,
          aboutMeInfo, scrollViewDetails);
    }
    // Reached only through a break from the block above, with id naming the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
