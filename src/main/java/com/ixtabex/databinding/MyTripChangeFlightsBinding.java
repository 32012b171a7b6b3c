/*
 * Binds the my-trips change-flights layout, whose root is a LinearLayout holding an info button
 * and two included layouts. Each included layout is found by its include id and then wrapped by
 * its own binding class's bind, so the two nested bindings are exposed as fields instead of raw
 * views. inflate creates the layout detached and hands the root to bind, and the first missing id
 * produces a NullPointerException that names it.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.mobile.R;

public final class MyTripChangeFlightsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseBookAFlightLayoutBinding baseBookAFlightLayout;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final MyTripsChangeFeesBinding myTripsChangeFlightFeesLayout;

  private MyTripChangeFlightsBinding(@NonNull LinearLayout rootView,
      @NonNull BaseBookAFlightLayoutBinding baseBookAFlightLayout, @NonNull Button infoButton,
      @NonNull MyTripsChangeFeesBinding myTripsChangeFlightFeesLayout) {
    this.rootView = rootView;
    this.baseBookAFlightLayout = baseBookAFlightLayout;
    this.infoButton = infoButton;
    this.myTripsChangeFlightFeesLayout = myTripsChangeFlightFeesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTripChangeFlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTripChangeFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_trip_change_flights_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTripChangeFlightsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.baseBookAFlightLayout;
      View baseBookAFlightLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (baseBookAFlightLayout == null) {
        break missingId;
      }
      // The nested bind runs before the info button is looked up, so a view missing inside the
      // included layout is reported by that binding's own bind before any later missing id of this
      // layout.
      BaseBookAFlightLayoutBinding binding_baseBookAFlightLayout = BaseBookAFlightLayoutBinding.bind(baseBookAFlightLayout);

      id = R.id.info_button;
      Button infoButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.myTripsChangeFlightFeesLayout;
      View myTripsChangeFlightFeesLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (myTripsChangeFlightFeesLayout == null) {
        break missingId;
      }
      // As with the first include, a failure inside this nested bind surfaces from
      // MyTripsChangeFeesBinding rather than from the missing-id block here.
      MyTripsChangeFeesBinding binding_myTripsChangeFlightFeesLayout = MyTripsChangeFeesBinding.bind(myTripsChangeFlightFeesLayout);

      return new MyTripChangeFlightsBinding((LinearLayout) rootView, binding_baseBookAFlightLayout,
          infoButton, binding_myTripsChangeFlightFeesLayout);
    }
    // Reached only when one of this layout's own three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
