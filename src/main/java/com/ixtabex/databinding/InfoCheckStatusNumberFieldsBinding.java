/*
 * Gives typed access to the single flight-number FloatLabelView in the info-check-status number
 * fields layout, whose root is a LinearLayout. inflate builds the layout detached, attaches it
 * only on request, and passes the root to bind, which throws a NullPointerException naming the id
 * when that view is absent.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class InfoCheckStatusNumberFieldsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatLabelView infoCheckStatusNumberFlightNumber;

  private InfoCheckStatusNumberFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull FloatLabelView infoCheckStatusNumberFlightNumber) {
    this.rootView = rootView;
    this.infoCheckStatusNumberFlightNumber = infoCheckStatusNumberFlightNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCheckStatusNumberFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCheckStatusNumberFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root; the separate addView call
    // below performs the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.info_check_status_number_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCheckStatusNumberFieldsBinding bind(@NonNull View rootView) {
    // The lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.info_check_status_number_flight_number;
      FloatLabelView infoCheckStatusNumberFlightNumber = (FloatLabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoCheckStatusNumberFlightNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root has a different class
      // throws ClassCastException.
      return new InfoCheckStatusNumberFieldsBinding((LinearLayout) rootView,
          infoCheckStatusNumberFlightNumber);
    }
    // Only reached when the flight-number lookup returned null; id then names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
