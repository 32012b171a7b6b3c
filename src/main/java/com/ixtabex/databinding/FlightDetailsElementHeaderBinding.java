/*
 * Binds a layout whose root is itself the header TextView, so no child lookup is needed. inflate
 * creates the view unattached and optionally adds it to the parent. bind wraps it, storing the
 * same TextView both as root and as flightDetailsElementText.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtabex.mobile.R;

public final class FlightDetailsElementHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView flightDetailsElementText;

  private FlightDetailsElementHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView flightDetailsElementText) {
    this.root = rootView;
    this.flightDetailsElementText = flightDetailsElementText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static FlightDetailsElementHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightDetailsElementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the TextView itself, which bind then casts.
    View root = inflater.inflate(R.layout.flight_details_element_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightDetailsElementHeaderBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail first, this explicit check is what reports a null view
    // by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields reference one view object, so changing the text through either one changes what
    // getRoot returns.
    TextView view = (TextView) rootView;
    return new FlightDetailsElementHeaderBinding((TextView) rootView, view);
  }
}
