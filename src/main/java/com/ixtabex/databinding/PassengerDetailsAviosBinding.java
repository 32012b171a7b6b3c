/*
 * Wraps the passenger_details_avios_info layout. Its LinearLayout root doubles as the
 * passengerDetailsAviosContainer field, and the binding also exposes the required title TextView.
 * inflate builds the view detached, attaches it when asked and calls bind. bind casts the root,
 * looks up passenger_details_avios_title, and throws a NullPointerException naming that id when it
 * is missing.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtabex.mobile.R;

public final class PassengerDetailsAviosBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout passengerDetailsAviosContainer;

  @androidx.annotation.NonNull
  public final TextView passengerDetailsAviosTitle;

  private PassengerDetailsAviosBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout passengerDetailsAviosContainer,
      @androidx.annotation.NonNull TextView passengerDetailsAviosTitle) {
    this.rootView = rootView;
    this.passengerDetailsAviosContainer = passengerDetailsAviosContainer;
    this.passengerDetailsAviosTitle = passengerDetailsAviosTitle;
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
  public static PassengerDetailsAviosBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The container needs no lookup because it is the root itself, so it and rootView always
      // refer to the same object.
      LinearLayout passengerDetailsAviosContainer = (LinearLayout) rootView;

      // This is the only lookup, so a failure message can only name passenger_details_avios_title.
      id = R.id.passenger_details_avios_title;
      TextView passengerDetailsAviosTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsAviosTitle == null) {
        break missingId;
      }

      return new PassengerDetailsAviosBinding((LinearLayout) rootView, passengerDetailsAviosContainer,
          passengerDetailsAviosTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static PassengerDetailsAviosBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PassengerDetailsAviosBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name. The root inflated here must be a LinearLayout,
    // or both casts in bind fail.
    View root = inflater.inflate(R.layout.passenger_details_avios_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
