/*
 * Gives typed access to the emergency contact form: a nested mobile-number binding, a guideline,
 * and first and family name fields under a ConstraintLayout root. inflate produces the layout and
 * passes its root to bind. bind resolves each child in order and builds the nested
 * MobileLayoutBinding from the included view before checking the rest. A missing child stops bind
 * with an exception naming its id, so a returned instance has every field set.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class EmergencyContactLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view itself but the binding created over the root view of the included layout.
   */
  @androidx.annotation.NonNull
  public final MobileLayoutBinding emergencyContactInfo;

  @androidx.annotation.NonNull
  public final Guideline guideline;

  @androidx.annotation.NonNull
  public final FloatLabelView passengerDetailsItemContactPersonFamilyName;

  @androidx.annotation.NonNull
  public final FloatLabelView passengerDetailsItemContactPersonFirstName;

  private EmergencyContactLayoutBinding(
      @androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull MobileLayoutBinding emergencyContactInfo,
      @androidx.annotation.NonNull Guideline guideline,
      @androidx.annotation.NonNull FloatLabelView passengerDetailsItemContactPersonFamilyName,
      @androidx.annotation.NonNull FloatLabelView passengerDetailsItemContactPersonFirstName) {
    this.rootView = rootView;
    this.emergencyContactInfo = emergencyContactInfo;
    this.guideline = guideline;
    this.passengerDetailsItemContactPersonFamilyName = passengerDetailsItemContactPersonFamilyName;
    this.passengerDetailsItemContactPersonFirstName = passengerDetailsItemContactPersonFirstName;
  }

  @androidx.annotation.NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static EmergencyContactLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, so a given parent only supplies layout params. When attachToParent is
   * true the root is added afterwards, which needs a non-null parent.
   */
  @androidx.annotation.NonNull
  public static EmergencyContactLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.emergency_contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static EmergencyContactLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id keeps the id of the last lookup, so the code after the block can name the missing child.
    // Checks run in field order and stop at the first failure.
    missingId: {
      id = R.id.emergency_contact_info;
      View emergencyContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactInfo == null) {
        break missingId;
      }
      // Binding the included view right away means a child missing inside it surfaces from
      // MobileLayoutBinding.bind with that layout's own message. This happens before the guideline
      // and the name fields are looked up.
      MobileLayoutBinding binding_emergencyContactInfo = MobileLayoutBinding.bind(emergencyContactInfo);

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.passenger_details_item_contact_person_family_name;
      FloatLabelView passengerDetailsItemContactPersonFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsItemContactPersonFamilyName == null) {
        break missingId;
      }

      id = R.id.passenger_details_item_contact_person_first_name;
      FloatLabelView passengerDetailsItemContactPersonFirstName = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsItemContactPersonFirstName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise a ClassCastException is thrown once
      // all children are found.
      return new EmergencyContactLayoutBinding((ConstraintLayout) rootView,
          binding_emergencyContactInfo, guideline, passengerDetailsItemContactPersonFamilyName,
          passengerDetailsItemContactPersonFirstName);
    }
    // Reached only through a break. For example, if the guideline is absent, id is R.id.guideline
    // and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
