/*
 * Gives typed access to the five FloatLabelView fields of the passport details layout, whose root
 * is a LinearLayout. inflate builds the layout and hands the root to bind. bind looks up each
 * child by ID in a fixed order and builds the binding only when all five are found; otherwise it
 * throws an exception naming the first missing ID. The binding holds view references and keeps no
 * other state.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class PassengerDetailsPassportInfoBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final FloatLabelView countyOfNationality;

  @androidx.annotation.NonNull
  public final FloatLabelView passportCountryEt;

  @androidx.annotation.NonNull
  public final FloatLabelView passportExpiryTv;

  @androidx.annotation.NonNull
  public final FloatLabelView passportNumberEt;

  @androidx.annotation.NonNull
  public final FloatLabelView residenceCountryEt;

  private PassengerDetailsPassportInfoBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull FloatLabelView countyOfNationality,
      @androidx.annotation.NonNull FloatLabelView passportCountryEt,
      @androidx.annotation.NonNull FloatLabelView passportExpiryTv,
      @androidx.annotation.NonNull FloatLabelView passportNumberEt,
      @androidx.annotation.NonNull FloatLabelView residenceCountryEt) {
    this.rootView = rootView;
    this.countyOfNationality = countyOfNationality;
    this.passportCountryEt = passportCountryEt;
    this.passportExpiryTv = passportExpiryTv;
    this.passportNumberEt = passportNumberEt;
    this.residenceCountryEt = residenceCountryEt;
  }

  @androidx.annotation.NonNull
  public static PassengerDetailsPassportInfoBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the ID being searched, so once the labeled block is left it names the view that was
    // not found.
    int id;
    // Any break skips the return and jumps to the error code; the block can be left normally only
    // by returning.
    missingId: {
    // The lookup order decides which ID is reported: if passport_country_et and passport_number_et
    // are both absent, the message names passport_country_et.
    id = R.id.county_of_nationality;
      FloatLabelView countyOfNationality = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countyOfNationality == null) {
        break missingId;
      }

    id = R.id.passport_country_et;
      FloatLabelView passportCountryEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passportCountryEt == null) {
        break missingId;
      }

    id = R.id.passport_expiry_tv;
      FloatLabelView passportExpiryTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passportExpiryTv == null) {
        break missingId;
      }

    id = R.id.passport_number_et;
      FloatLabelView passportNumberEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passportNumberEt == null) {
        break missingId;
      }

    id = R.id.residence_country_et;
      FloatLabelView residenceCountryEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (residenceCountryEt == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new PassengerDetailsPassportInfoBinding((LinearLayout) rootView, countyOfNationality,
          passportCountryEt, passportExpiryTv, passportNumberEt, residenceCountryEt);
    }
    // getResourceName turns the int ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static PassengerDetailsPassportInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PassengerDetailsPassportInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attaching left to addView; bind therefore
    // receives the inflated root, not the parent. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.passenger_details_passport_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootLinearLayout() {
    // Returns the same object as getRoot, typed as LinearLayout.
    return rootView;
  }

  @androidx.annotation.NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
