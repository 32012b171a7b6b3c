/*
 * Holds typed references to the passenger common-info form: a LinearLayout root with five
 * FloatLabelView children and one TextView. inflate builds the layout and hands it to bind. bind
 * looks up each child by id in a fixed order and then either constructs the binding or throws a
 * NullPointerException that names the first id it could not find.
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
import com.ixtabex.mobile.R;

public final class PassengerCommonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatLabelView birthDate;

  @NonNull
  public final FloatLabelView familyName;

  @NonNull
  public final FloatLabelView firstName;

  @NonNull
  public final FloatLabelView gender;

  @NonNull
  public final TextView secureFlightPrivacy;

  @NonNull
  public final FloatLabelView title;

  private PassengerCommonInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FloatLabelView birthDate, @NonNull FloatLabelView familyName,
      @NonNull FloatLabelView firstName, @NonNull FloatLabelView gender,
      @NonNull TextView secureFlightPrivacy, @NonNull FloatLabelView title) {
    this.rootView = rootView;
    this.birthDate = birthDate;
    this.familyName = familyName;
    this.firstName = firstName;
    this.gender = gender;
    this.secureFlightPrivacy = secureFlightPrivacy;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerCommonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so bind sees the same root view
    // either way. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.passenger_details_common_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerCommonInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // being searched for, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.birth_date_tv;
      FloatLabelView birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.family_name_et;
      FloatLabelView familyName = ViewBindings.findChildViewById(rootView, id);
      if (familyName == null) {
        break missingId;
      }

      id = R.id.first_name_et;
      FloatLabelView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.gender_spinner;
      FloatLabelView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.secure_flight_privacy;
      TextView secureFlightPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (secureFlightPrivacy == null) {
        break missingId;
      }

      id = R.id.title_spinner;
      FloatLabelView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PassengerCommonInfoBinding((LinearLayout) rootView, birthDate, familyName,
          firstName, gender, secureFlightPrivacy, title);
    }
    // getResourceName gives the full resource name of the id that failed, so the message
    // identifies which child is absent from the inflated layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
