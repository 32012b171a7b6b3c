/*
 * Fills the three TextView fields of ReviewFlightAdapter.ViewHolder from the review flight card's
 * ids and clears them on unbind; ButterKnife.bind in the holder's constructor reaches this class
 * by its name. A missing id, or a view that is not a TextView, makes bind throw with the field
 * named in the message.
 */
package com.ixtabex.search.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

public class ReviewFlightAdapter$ViewHolder$$ViewBinder<T extends ReviewFlightAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.review_flight_card_direction, "field 'directionTextView'");
    target.directionTextView = finder.castView(view, R.id.review_flight_card_direction, "field 'directionTextView'");
    view = finder.findRequiredView(source, R.id.review_flight_card_date, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.review_flight_card_date, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.review_flight_card_flight_numbers, "field 'flightsTextView'");
    target.flightsTextView = finder.castView(view, R.id.review_flight_card_flight_numbers, "field 'flightsTextView'");
  }

  /**
   * After this, bindJourney on the same holder would hit null fields.
   */
  @Override public void unbind(T target) {
    target.directionTextView = null;
    target.dateTextView = null;
    target.flightsTextView = null;
  }
}
