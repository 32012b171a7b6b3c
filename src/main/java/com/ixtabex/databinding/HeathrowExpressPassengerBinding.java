/*
 * Gives typed access to the adults and children NumberPicker views of a passenger count layout
 * rooted in a LinearLayout. The one-argument inflate creates a detached view, and the
 * three-argument one can attach it to a parent. Both end in bind, which finds the adults picker
 * first and then the children picker. If either lookup fails, bind throws NullPointerException
 * with the resource name of the first missing id, so it never returns a half-built binding.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.layout.NumberPicker;
import com.ixtabex.mobile.R;

public final class HeathrowExpressPassengerBinding implements ViewBinding {
  @NonNull
  public final NumberPicker adultsNumber;

  @NonNull
  public final NumberPicker childrenNumber;

  @NonNull
  private final LinearLayout rootView;

  private HeathrowExpressPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker adultsNumber, @NonNull NumberPicker childrenNumber) {
    this.rootView = rootView;
    this.adultsNumber = adultsNumber;
    this.childrenNumber = childrenNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeathrowExpressPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeathrowExpressPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is the view bind needs,
    // while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.heathrow_express_passenger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeathrowExpressPassengerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adultsNumber;
      NumberPicker adultsNumber = ViewBindings.findChildViewById(rootView, R.id.adultsNumber);
      if (adultsNumber == null) {
        break missingId;
      }

      id = R.id.childrenNumber;
      NumberPicker childrenNumber = ViewBindings.findChildViewById(rootView, R.id.childrenNumber);
      if (childrenNumber == null) {
        break missingId;
      }

      // The root is cast only after both pickers are found, so a missing picker is reported before
      // a root of the wrong type could raise ClassCastException.
      return new HeathrowExpressPassengerBinding((LinearLayout) rootView, adultsNumber,
          childrenNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
