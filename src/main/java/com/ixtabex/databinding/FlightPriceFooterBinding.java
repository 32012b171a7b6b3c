/*
 * Binds the four views of the flight card price footer to fields, under a ConstraintLayout root.
 * Both inflate overloads end in bind, which looks up each child by id in a fixed order. It returns
 * a binding only if every child is found, and otherwise throws with the resource name of the first
 * id that was missing.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class FlightPriceFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View delimiter;

  @NonNull
  public final TextView flightPriceFooterFullPrice;

  @NonNull
  public final TextView flightPriceFooterPrice;

  @NonNull
  public final TextView seatsAvailable;

  private FlightPriceFooterBinding(@NonNull ConstraintLayout rootView, @NonNull View delimiter,
      @NonNull TextView flightPriceFooterFullPrice, @NonNull TextView flightPriceFooterPrice,
      @NonNull TextView seatsAvailable) {
    this.rootView = rootView;
    this.delimiter = delimiter;
    this.flightPriceFooterFullPrice = flightPriceFooterFullPrice;
    this.flightPriceFooterPrice = flightPriceFooterPrice;
    this.seatsAvailable = seatsAvailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightPriceFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightPriceFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the inflater returns the layout root itself, which bind needs.
    // Attaching happens by hand, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.flight_card_price_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightPriceFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of the block leaves id naming the
    // missing view. For example, if delimiter is found but the full-price view is not, the message
    // names flight_price_footer_full_price.
    missingId: {
      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.flight_price_footer_full_price;
      TextView flightPriceFooterFullPrice = ViewBindings.findChildViewById(rootView, id);
      if (flightPriceFooterFullPrice == null) {
        break missingId;
      }

      id = R.id.flight_price_footer_price;
      TextView flightPriceFooterPrice = ViewBindings.findChildViewById(rootView, id);
      if (flightPriceFooterPrice == null) {
        break missingId;
      }

      id = R.id.seats_available;
      TextView seatsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (seatsAvailable == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FlightPriceFooterBinding((ConstraintLayout) rootView, delimiter,
          flightPriceFooterFullPrice, flightPriceFooterPrice, seatsAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
