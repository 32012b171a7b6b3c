/*
 * ButterKnife view binder for FlightViewHolder: bind finds the header card and the flights group
 * by id in source, casts them to their field types and stores them in the holder, while unbind
 * sets both fields back to null.
 */
package com.ixtabex.trips.view.flightsdetails;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixtabex.core.view.custom.layout.HeaderFlightCard;
import com.ixtabex.mobile.R;

public class FlightViewHolder$$ViewBinder<T extends FlightViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.standard_flight_card_wrapper_header, "field 'headerFlightCard'");
    // castView casts to the declared field type, here HeaderFlightCard.
    target.headerFlightCard = finder.castView(view, R.id.standard_flight_card_wrapper_header, "field 'headerFlightCard'");
    view = finder.findRequiredView(source, R.id.standard_flight_card_wrapper_flights_group, "field 'flightsGroup'");
    target.flightsGroup = finder.castView(view, R.id.standard_flight_card_wrapper_flights_group, "field 'flightsGroup'");
  }

  @Override public void unbind(T target) {
    target.headerFlightCard = null;
    target.flightsGroup = null;
  }
}
