/*
 * Binds the footer for selecting flights: a LinearLayout with an info button and an included fees
 * layout. bind finds the button and then the include's root by id. It hands that root to
 * MyTripsChangeFeesBinding.bind, so the nested binding is built from the same view tree. A missing
 * view at either level ends in NullPointerException.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class MyTripSelectFlightsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button infoButtonSelectFlight;

  /**
   * A nested binding rather than a view, so the fees layout's children are reached through this
   * field.
   */
  @NonNull
  public final MyTripsChangeFeesBinding myTripsSelectFlightFeesLayout;

  private MyTripSelectFlightsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull Button infoButtonSelectFlight,
      @NonNull MyTripsChangeFeesBinding myTripsSelectFlightFeesLayout) {
    this.rootView = rootView;
    this.infoButtonSelectFlight = infoButtonSelectFlight;
    this.myTripsSelectFlightFeesLayout = myTripsSelectFlightFeesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTripSelectFlightsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTripSelectFlightsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_trip_select_flights_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after any attachment, so lookups see the inflated tree either way.
    return bind(root);
  }

  @NonNull
  public static MyTripSelectFlightsFooterBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports info_button_select_flight or
    // myTripsSelectFlightFeesLayout, whichever is absent first.
    missingId: {
      id = R.id.info_button_select_flight;
      Button infoButtonSelectFlight = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonSelectFlight == null) {
        break missingId;
      }

      id = R.id.myTripsSelectFlightFeesLayout;
      // The include is fetched as a plain View because only its root is needed here; its own
      // children are resolved by the nested bind.
      View myTripsSelectFlightFeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTripsSelectFlightFeesLayout == null) {
        break missingId;
      }
      // The nested bind does its own checks and throws if the included layout lacks one of its
      // views, so a failure can come from inside this call and not from the block's break.
      MyTripsChangeFeesBinding binding_myTripsSelectFlightFeesLayout = MyTripsChangeFeesBinding.bind(myTripsSelectFlightFeesLayout);

      return new MyTripSelectFlightsFooterBinding((LinearLayout) rootView, infoButtonSelectFlight,
          binding_myTripsSelectFlightFeesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
