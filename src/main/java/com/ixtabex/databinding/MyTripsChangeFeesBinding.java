/*
 * Typed access to a change-fees section: header text, fees text, a warning icon and a
 * ConstraintLayout group. inflate creates the layout unattached and optionally adds it to the
 * parent. bind looks up the three child views in order, stopping at the first missing one to throw
 * a NullPointerException with its resource name. feesGroup is not a looked-up child but the root
 * view itself, so feesGroup and getRoot return the same object.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class MyTripsChangeFeesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView feesText;

  /**
   * This is the same instance as root, so setting visibility or similar properties on it affects
   * the whole inflated layout.
   */
  @NonNull
  public final ConstraintLayout feesGroup;

  @NonNull
  public final ImageView feesWarning;

  /**
   * Parameter names differ from the public fields; headerText receives the view with id
   * my_trip_Change_fees_header_text.
   */
  private MyTripsChangeFeesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myTripChangeFeesHeaderText, @NonNull TextView myTripChangeFeesText,
      @NonNull ConstraintLayout myTripsChangeFeesGroup, @NonNull ImageView myTripsChangeFeesWarning) {
    this.root = rootView;
    this.headerText = myTripChangeFeesHeaderText;
    this.feesText = myTripChangeFeesText;
    this.feesGroup = myTripsChangeFeesGroup;
    this.feesWarning = myTripsChangeFeesWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyTripsChangeFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTripsChangeFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, which bind casts to ConstraintLayout for
    // both root and feesGroup.
    View root = inflater.inflate(R.layout.my_trips_change_flight_fees_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTripsChangeFeesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so the break reports the right view; the constant keeps its
      // mixed-case name as it stands.
      id = R.id.my_trip_Change_fees_header_text;
      TextView myTripChangeFeesHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (myTripChangeFeesHeaderText == null) {
        break missingId;
      }

      id = R.id.my_trip_change_fees_text;
      TextView myTripChangeFeesText = ViewBindings.findChildViewById(rootView, id);
      if (myTripChangeFeesText == null) {
        break missingId;
      }

      // No lookup is done for the group, so it can never cause the break; at this point id still
      // holds the previous view's id.
      ConstraintLayout myTripsChangeFeesGroup = (ConstraintLayout) rootView;

      id = R.id.my_trips_change_fees_warning;
      ImageView myTripsChangeFeesWarning = ViewBindings.findChildViewById(rootView, id);
      if (myTripsChangeFeesWarning == null) {
        break missingId;
      }

      return new MyTripsChangeFeesBinding((ConstraintLayout) rootView, myTripChangeFeesHeaderText,
          myTripChangeFeesText, myTripsChangeFeesGroup, myTripsChangeFeesWarning);
    }
    // For example, if the warning icon is absent, id equals my_trips_change_fees_warning, and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
