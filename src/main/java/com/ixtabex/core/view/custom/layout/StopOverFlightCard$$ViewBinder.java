/*
 * Extends the flight card binder with the flight number field; the base fields are bound and
 * cleared first.
 */
package com.ixtabex.core.view.custom.layout;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtabex.core.utils.FlightCardView$$ViewBinder;
import com.ixtabex.mobile.R;

public class StopOverFlightCard$$ViewBinder<T extends com.ixtabex.core.view.custom.layout.StopOverFlightCard> extends FlightCardView$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.flight_card_flight_number, "field 'flightNumberTextView'");
    // A missing flight number view fails the bind.
    target.flightNumberTextView = finder.castView(view, R.id.flight_card_flight_number, "field 'flightNumberTextView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.flightNumberTextView = null;
  }
}
