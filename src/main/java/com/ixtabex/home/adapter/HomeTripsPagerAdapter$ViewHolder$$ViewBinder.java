/*
 * Connects a trip page holder to six views of one inflated page: the clickable card, the header
 * card, the group that receives flight and stop-over rows, the destination title, the background
 * image and the divider. The holder's constructor adds its flight rows to the bound group, so
 * binding must come first. unbind sets every field back to null.
 */
package com.ixtabex.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

public class HomeTripsPagerAdapter$ViewHolder$$ViewBinder<T extends HomeTripsPagerAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails at once if the id is missing from the inflated page, and names the
        // field in the error.
        view = finder.findRequiredView(source, R.id.flight_card_view, "field 'flightCardview'");
        target.flightCardview = finder.castView(view, R.id.flight_card_view, "field 'flightCardview'");
        view = finder.findRequiredView(source, R.id.standard_flight_card_wrapper_header, "field 'headerFlightCard'");
        target.headerFlightCard = finder.castView(view, R.id.standard_flight_card_wrapper_header, "field 'headerFlightCard'");
        view = finder.findRequiredView(source, R.id.standard_flight_card_wrapper_flights_group, "field 'flightsGroup'");
        target.flightsGroup = finder.castView(view, R.id.standard_flight_card_wrapper_flights_group, "field 'flightsGroup'");
        view = finder.findRequiredView(source, R.id.first_destination_airport_text_view,
                "field 'destinationAirportTextView'");
        target.destinationAirportTextView = finder.castView(view, R.id.first_destination_airport_text_view,
                "field 'destinationAirportTextView'");
        view = finder.findRequiredView(source, R.id.first_bg, "field 'backgroundView'");
        target.backgroundView = finder.castView(view, R.id.first_bg, "field 'backgroundView'");
        // The divider is stored as a plain View, so no cast is needed and a view of any type under
        // this id is accepted.
        view = finder.findRequiredView(source, R.id.divider, "field 'dividerView'");
        target.dividerView = view;
    }

    @Override
    public void unbind(final T target) {
        target.flightCardview = null;
        target.headerFlightCard = null;
        target.flightsGroup = null;
        target.destinationAirportTextView = null;
        target.backgroundView = null;
        target.dividerView = null;
    }
}
