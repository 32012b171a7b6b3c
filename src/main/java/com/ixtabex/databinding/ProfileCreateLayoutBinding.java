/*
 * Wraps the inflated profile_create_layout tree in an object whose final fields point to nine
 * child views, so callers need not look them up again. Both inflate overloads inflate the layout
 * and pass its root to bind. Callers that already hold a root can call bind directly. bind looks
 * up each child by id in a fixed order and stops at the first one it cannot find. Only bind calls
 * the private constructor, so every field of an instance that exists is non-null.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.ContinueButton;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class ProfileCreateLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to LinearLayout in bind; reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout birthDateGender;

  @NonNull
  public final LinearLayout profileRegisterAerclubGroup;

  @NonNull
  public final FloatLabelView profileRegisterBirthDateTv;

  @NonNull
  public final FloatLabelView profileRegisterFamilyNameEt;

  @NonNull
  public final FloatLabelView profileRegisterFirstNameEt;

  @NonNull
  public final FloatLabelView profileRegisterGenderSpinner;

  @NonNull
  public final FloatLabelView profileRegisterTitleSpinner;

  @NonNull
  public final ContinueButton profileRegistrationBtn;

  @NonNull
  public final ScrollView profileRegistrationContent;

  /**
   * Private so that instances come only from bind, after all nine lookups have succeeded.
   */
  private ProfileCreateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout birthDateGender, @NonNull LinearLayout profileRegisterAerclubGroup,
      @NonNull FloatLabelView profileRegisterBirthDateTv,
      @NonNull FloatLabelView profileRegisterFamilyNameEt,
      @NonNull FloatLabelView profileRegisterFirstNameEt,
      @NonNull FloatLabelView profileRegisterGenderSpinner,
      @NonNull FloatLabelView profileRegisterTitleSpinner,
      @NonNull ContinueButton profileRegistrationBtn,
      @NonNull ScrollView profileRegistrationContent) {
    this.rootView = rootView;
    this.birthDateGender = birthDateGender;
    this.profileRegisterAerclubGroup = profileRegisterAerclubGroup;
    this.profileRegisterBirthDateTv = profileRegisterBirthDateTv;
    this.profileRegisterFamilyNameEt = profileRegisterFamilyNameEt;
    this.profileRegisterFirstNameEt = profileRegisterFirstNameEt;
    this.profileRegisterGenderSpinner = profileRegisterGenderSpinner;
    this.profileRegisterTitleSpinner = profileRegisterTitleSpinner;
    this.profileRegistrationBtn = profileRegistrationBtn;
    this.profileRegistrationContent = profileRegistrationContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCreateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes get no matching layout params, and the root
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCreateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become layout params, while passing false
    // keeps the inflater from attaching. Attaching separately below means root is always the
    // layout's own root view, which is what bind expects, rather than the parent the inflater
    // would return on attach.
    View root = inflater.inflate(R.layout.profile_create_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCreateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it still holds the id that
      // failed. For example, if the first four views are found but profile_register_first_name_et
      // is not, the break leaves id at that value and the four later lookups never run.
      id = R.id.birth_date_gender;
      LinearLayout birthDateGender = ViewBindings.findChildViewById(rootView, id);
      if (birthDateGender == null) {
        break missingId;
      }

      id = R.id.profile_register_aerclub_group;
      LinearLayout profileRegisterAerclubGroup = ViewBindings.findChildViewById(rootView, id);
      if (profileRegisterAerclubGroup == null) {
        break missingId;
      }

      id = R.id.profile_register_birth_date_tv;
      FloatLabelView profileRegisterBirthDateTv = ViewBindings.findChildViewById(rootView, id);
      if (profileRegisterBirthDateTv == null) {
        break missingId;
      }

      id = R.id.profile_register_family_name_et;
      FloatLabelView profileRegisterFamilyNameEt = ViewBindings.findChildViewById(rootView, id);
      if (profileRegisterFamilyNameEt == null) {
        break missingId;
      }

      id = R.id.profile_register_first_name_et;
      FloatLabelView profileRegisterFirstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (profileRegisterFirstNameEt == null) {
        break missingId;
      }

      id = R.id.profile_register_gender_spinner;
      FloatLabelView profileRegisterGenderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (profileRegisterGenderSpinner == null) {
        break missingId;
      }

      id = R.id.profile_register_title_spinner;
      FloatLabelView profileRegisterTitleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (profileRegisterTitleSpinner == null) {
        break missingId;
      }

      id = R.id.profile_registration_btn;
      ContinueButton profileRegistrationBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileRegistrationBtn == null) {
        break missingId;
      }

      id = R.id.profile_registration_content;
      ScrollView profileRegistrationContent = ViewBindings.findChildViewById(rootView, id);
      if (profileRegistrationContent == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. A root of another type fails here
      // with ClassCastException instead of the missing-view error.
      return new ProfileCreateLayoutBinding((LinearLayout) rootView, birthDateGender,
          profileRegisterAerclubGroup, profileRegisterBirthDateTv, profileRegisterFamilyNameEt,
          profileRegisterFirstNameEt, profileRegisterGenderSpinner, profileRegisterTitleSpinner,
          profileRegistrationBtn, profileRegistrationContent);
    }
    // getResourceName turns the int id back into its full resource name, ending for example in
    // id/profile_register_first_name_et, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
