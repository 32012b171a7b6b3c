/*
 * Exposes the label, subtext and divider of a flight details button row whose root is a
 * LinearLayout. inflate inflates the layout and passes it to bind. bind looks up the three
 * children in order and either builds the binding or throws with the name of the first id it could
 * not find.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class FlightDetailsElementButtonBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView flightDetailsElementButtonLabel;

  @androidx.annotation.NonNull
  public final TextView flightDetailsElementButtonSubtext;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @androidx.annotation.NonNull
  public final View flightDetailsElementDivider;

  private FlightDetailsElementButtonBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView flightDetailsElementButtonLabel,
      @androidx.annotation.NonNull TextView flightDetailsElementButtonSubtext,
      @androidx.annotation.NonNull View flightDetailsElementDivider) {
    this.rootView = rootView;
    this.flightDetailsElementButtonLabel = flightDetailsElementButtonLabel;
    this.flightDetailsElementButtonSubtext = flightDetailsElementButtonSubtext;
    this.flightDetailsElementDivider = flightDetailsElementDivider;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FlightDetailsElementButtonBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets a non-null parent supply layout params without adding the
   * view. The view is added only when attachToParent is true, and then parent must not be null.
   */
  @androidx.annotation.NonNull
  public static FlightDetailsElementButtonBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.flight_details_element_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FlightDetailsElementButtonBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out with id still set to it. If the label and subtext exist but
    // the divider does not, id is R.id.flight_details_element_divider when control leaves the
    // block.
    missingId: {
      id = R.id.flight_details_element_button_label;
      TextView flightDetailsElementButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (flightDetailsElementButtonLabel == null) {
        break missingId;
      }

      id = R.id.flight_details_element_button_subtext;
      TextView flightDetailsElementButtonSubtext = ViewBindings.findChildViewById(rootView, id);
      if (flightDetailsElementButtonSubtext == null) {
        break missingId;
      }

      id = R.id.flight_details_element_divider;
      View flightDetailsElementDivider = ViewBindings.findChildViewById(rootView, id);
      if (flightDetailsElementDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FlightDetailsElementButtonBinding((LinearLayout) rootView,
          flightDetailsElementButtonLabel, flightDetailsElementButtonSubtext,
          flightDetailsElementDivider);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
