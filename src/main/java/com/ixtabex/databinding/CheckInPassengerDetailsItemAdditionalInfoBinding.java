/*
 * Binds the views of a passenger item, built around a yes/no radio question with email, address,
 * reject and two contact-number sections, to final fields by id. inflate creates the layout
 * without attaching it, adds it to the parent only when asked, and then hands the root to bind.
 * bind looks up every required view in a fixed order. For the two included contact-number layouts,
 * it wraps the found view in that layout's own binding class. When any lookup fails it throws
 * rather than returning a partial binding, so every field of a built instance is non-null.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class CheckInPassengerDetailsItemAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalInfoTv;

  @NonNull
  public final TextView covidAddressDescription;

  @NonNull
  public final FloatLabelView covidEmail;

  @NonNull
  public final LinearLayout covidLayout;

  /**
   * Holds the nested binding for the included layout rather than its root view, so the included
   * children are reached through that object's fields.
   */
  @NonNull
  public final ContactNumberLayoutBinding covidPrimaryContactNumberLayout;

  @NonNull
  public final TextView covidQuestionError;

  @NonNull
  public final TextView covidQuestionTextView;

  @NonNull
  public final RadioGroup covidRadioSelector;

  @NonNull
  public final TextView covidRejectDescription;

  @NonNull
  public final CheckBox covidRejectInfo;

  @NonNull
  public final TextView covidRejectTitle;

  @NonNull
  public final CheckInPassengerMobilePhoneInfoBinding covidSecondaryContactNumberLayout;

  @NonNull
  public final RadioButton noButton;

  @NonNull
  public final RadioButton yesButton;

  private CheckInPassengerDetailsItemAdditionalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalInfoTv, @NonNull TextView covidAddressDescription,
      @NonNull FloatLabelView covidEmail, @NonNull LinearLayout covidLayout,
      @NonNull ContactNumberLayoutBinding covidPrimaryContactNumberLayout,
      @NonNull TextView covidQuestionError, @NonNull TextView covidQuestionTextView,
      @NonNull RadioGroup covidRadioSelector, @NonNull TextView covidRejectDescription,
      @NonNull CheckBox covidRejectInfo, @NonNull TextView covidRejectTitle,
      @NonNull CheckInPassengerMobilePhoneInfoBinding covidSecondaryContactNumberLayout,
      @NonNull RadioButton no, @NonNull RadioButton yes) {
    this.rootView = rootView;
    this.additionalInfoTv = additionalInfoTv;
    this.covidAddressDescription = covidAddressDescription;
    this.covidEmail = covidEmail;
    this.covidLayout = covidLayout;
    this.covidPrimaryContactNumberLayout = covidPrimaryContactNumberLayout;
    this.covidQuestionError = covidQuestionError;
    this.covidQuestionTextView = covidQuestionTextView;
    this.covidRadioSelector = covidRadioSelector;
    this.covidRejectDescription = covidRejectDescription;
    this.covidRejectInfo = covidRejectInfo;
    this.covidRejectTitle = covidRejectTitle;
    this.covidSecondaryContactNumberLayout = covidSecondaryContactNumberLayout;
    // bind passes in the views found under R.id.no and R.id.yes, and they are stored as noButton
    // and yesButton.
    this.noButton = no;
    this.yesButton = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInPassengerDetailsItemAdditionalInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInPassengerDetailsItemAdditionalInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a non-null parent only supplies layout
    // params. With attaching on, the inflater would return the parent instead of the new root that
    // bind needs.
    View root = inflater.inflate(R.layout.check_in_passenger_details_item_additional_info, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInPassengerDetailsItemAdditionalInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this block, id still names the missing view. Lookups stop at the first missing view, and
    // later ids are never searched.
    missingId: {
      id = R.id.additional_info_tv;
      TextView additionalInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoTv == null) {
        break missingId;
      }

      id = R.id.covid_address_description;
      TextView covidAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (covidAddressDescription == null) {
        break missingId;
      }

      id = R.id.covid_email;
      FloatLabelView covidEmail = ViewBindings.findChildViewById(rootView, id);
      if (covidEmail == null) {
        break missingId;
      }

      id = R.id.covid_layout;
      LinearLayout covidLayout = ViewBindings.findChildViewById(rootView, id);
      if (covidLayout == null) {
        break missingId;
      }

      id = R.id.covid_primary_contact_number_layout;
      View covidPrimaryContactNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (covidPrimaryContactNumberLayout == null) {
        break missingId;
      }
      // The nested binding is created only after its included root is found; a missing include
      // breaks out before this call.
      ContactNumberLayoutBinding binding_covidPrimaryContactNumberLayout = ContactNumberLayoutBinding.bind(covidPrimaryContactNumberLayout);

      id = R.id.covid_question_error;
      TextView covidQuestionError = ViewBindings.findChildViewById(rootView, id);
      if (covidQuestionError == null) {
        break missingId;
      }

      id = R.id.covid_question_text_view;
      TextView covidQuestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (covidQuestionTextView == null) {
        break missingId;
      }

      id = R.id.covid_radio_selector;
      RadioGroup covidRadioSelector = ViewBindings.findChildViewById(rootView, id);
      if (covidRadioSelector == null) {
        break missingId;
      }

      id = R.id.covid_reject_description;
      TextView covidRejectDescription = ViewBindings.findChildViewById(rootView, id);
      if (covidRejectDescription == null) {
        break missingId;
      }

      id = R.id.covid_reject_info;
      CheckBox covidRejectInfo = ViewBindings.findChildViewById(rootView, id);
      if (covidRejectInfo == null) {
        break missingId;
      }

      id = R.id.covid_reject_title;
      TextView covidRejectTitle = ViewBindings.findChildViewById(rootView, id);
      if (covidRejectTitle == null) {
        break missingId;
      }

      id = R.id.covid_secondary_contact_number_layout;
      View covidSecondaryContactNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (covidSecondaryContactNumberLayout == null) {
        break missingId;
      }
      CheckInPassengerMobilePhoneInfoBinding binding_covidSecondaryContactNumberLayout = CheckInPassengerMobilePhoneInfoBinding.bind(covidSecondaryContactNumberLayout);

      id = R.id.no;
      RadioButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yes;
      RadioButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new CheckInPassengerDetailsItemAdditionalInfoBinding((LinearLayout) rootView,
          additionalInfoTv, covidAddressDescription, covidEmail, covidLayout,
          binding_covidPrimaryContactNumberLayout, covidQuestionError, covidQuestionTextView,
          covidRadioSelector, covidRejectDescription, covidRejectInfo, covidRejectTitle,
          binding_covidSecondaryContactNumberLayout, noButton, yesButton);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. Example: if
    // covid_email is missing, the message ends in id/covid_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
