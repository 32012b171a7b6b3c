/*
 * Binds the views of a dialog layout: four StepperView controls with label TextViews for adult,
 * young adult, children and infant, plus a done Button. inflate builds the layout unattached and
 * optionally adds it to the parent. bind then resolves the nine child views in alphabetical order
 * of their ids. The first missing view aborts with a NullPointerException that names its resource.
 * No listeners or values are set here; callers wire up the steppers and the button through the
 * public fields.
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

import com.ixtabex.core.view.custom.StepperView;
import com.ixtabex.mobile.R;

public final class PassengerEditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView adultText;

  @NonNull
  public final TextView childrenText;

  /**
   * Filled from the view with id done, so the field name and the id differ.
   */
  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView infantText;

  /**
   * StepperView comes from the core custom view package, and the assignment in bind casts the
   * found view to it.
   */
  @NonNull
  public final StepperView stepperAdult;

  @NonNull
  public final StepperView stepperChildren;

  @NonNull
  public final StepperView stepperInfant;

  @NonNull
  public final StepperView stepperYoungAdult;

  @NonNull
  public final TextView youngAdultText;

  /**
   * Parameters arrive in the same order that bind looks them up, and done maps to doneButton.
   */
  private PassengerEditDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView adultText,
      @NonNull TextView childrenText, @NonNull Button done, @NonNull TextView infantText,
      @NonNull StepperView stepperAdult, @NonNull StepperView stepperChildren,
      @NonNull StepperView stepperInfant, @NonNull StepperView stepperYoungAdult,
      @NonNull TextView youngAdultText) {
    this.root = rootView;
    this.adultText = adultText;
    this.childrenText = childrenText;
    this.doneButton = done;
    this.infantText = infantText;
    this.stepperAdult = stepperAdult;
    this.stepperChildren = stepperChildren;
    this.stepperInfant = stepperInfant;
    this.stepperYoungAdult = stepperYoungAdult;
    this.youngAdultText = youngAdultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PassengerEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the LinearLayout root itself, which bind expects.
    View root = inflater.inflate(R.layout.passenger_edit_dialog, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerEditDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so the failure message names the first missing view;
      // for example, it names children_text when adult_text exists but children_text does not.
      id = R.id.adult_text;
      TextView adultText = ViewBindings.findChildViewById(rootView, id);
      if (adultText == null) {
        break missingId;
      }

      id = R.id.children_text;
      TextView childrenText = ViewBindings.findChildViewById(rootView, id);
      if (childrenText == null) {
        break missingId;
      }

      id = R.id.done;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.infant_text;
      TextView infantText = ViewBindings.findChildViewById(rootView, id);
      if (infantText == null) {
        break missingId;
      }

      id = R.id.stepper_adult;
      // A view with this id but of another class fails the implicit cast with ClassCastException
      // instead of reaching the break.
      StepperView stepperAdult = ViewBindings.findChildViewById(rootView, id);
      if (stepperAdult == null) {
        break missingId;
      }

      id = R.id.stepper_children;
      StepperView stepperChildren = ViewBindings.findChildViewById(rootView, id);
      if (stepperChildren == null) {
        break missingId;
      }

      id = R.id.stepper_infant;
      StepperView stepperInfant = ViewBindings.findChildViewById(rootView, id);
      if (stepperInfant == null) {
        break missingId;
      }

      id = R.id.stepper_young_adult;
      StepperView stepperYoungAdult = ViewBindings.findChildViewById(rootView, id);
      if (stepperYoungAdult == null) {
        break missingId;
      }

      id = R.id.young_adult_text;
      TextView youngAdultText = ViewBindings.findChildViewById(rootView, id);
      if (youngAdultText == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new PassengerEditDialogBinding((LinearLayout) rootView, adultText, childrenText,
          doneButton, infantText, stepperAdult, stepperChildren, stepperInfant, stepperYoungAdult,
          youngAdultText);
    }
    // getResourceName gives the full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
