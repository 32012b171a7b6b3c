/*
 * Binds nine TextViews of a FlightCardView to its public fields by resource id, and clears them
 * again. bind looks each view up in the source with findRequiredView, then casts it to the field's
 * type with castView. unbind sets the same nine fields to null, so it must only follow bind. A
 * missing id makes binding fail, with the quoted field name in the error.
 */
package com.ixtabex.core.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

public class FlightCardView$$ViewBinder<T extends FlightCardView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, since each view is stored in its field right after
        // the cast.
        View view;
        // The origin subtitle view holds the airport code and the origin title view holds the
        // departure time. The destination ids follow the same pattern.
        view = finder.findRequiredView(source, R.id.flight_card_origin_subtitle, "field 'originCodeTextView'");
        target.originCodeTextView = finder.castView(view, R.id.flight_card_origin_subtitle, "field 'originCodeTextView'");
        view = finder.findRequiredView(source, R.id.flight_card_origin_supertitle, "field 'originNameTextView'");
        target.originNameTextView = finder.castView(view, R.id.flight_card_origin_supertitle, "field 'originNameTextView'");
        view = finder.findRequiredView(source, R.id.flight_card_origin_title, "field 'departTimeTextView'");
        target.departTimeTextView = finder.castView(view, R.id.flight_card_origin_title, "field 'departTimeTextView'");
        view = finder.findRequiredView(source, R.id.flight_card_destination_subtitle, "field 'destinationCodeTextView'");
        target.destinationCodeTextView = finder.castView(view, R.id.flight_card_destination_subtitle, "field 'destinationCodeTextView'");
        view = finder.findRequiredView(source, R.id.flight_card_destination_supertitle, "field 'destinationNameTextView'");
        target.destinationNameTextView = finder.castView(view, R.id.flight_card_destination_supertitle, "field 'destinationNameTextView'");
        view = finder.findRequiredView(source, R.id.flight_card_destination_title, "field 'arrivalTimeTextView'");
        target.arrivalTimeTextView = finder.castView(view, R.id.flight_card_destination_title, "field 'arrivalTimeTextView'");
        view = finder.findRequiredView(source, R.id.flight_card_duration_time, "field 'durationTextView'");
        target.durationTextView = finder.castView(view, R.id.flight_card_duration_time, "field 'durationTextView'");
        view = finder.findRequiredView(source, R.id.flight_card_fare_type_name, "field 'fareTypeTextView'");
        target.fareTypeTextView = finder.castView(view, R.id.flight_card_fare_type_name, "field 'fareTypeTextView'");
        // This id has a different prefix from the card ids but is still required, so every layout
        // given by getLayoutId must contain it.
        view = finder.findRequiredView(source, R.id.home_flight_status_text_view, "field 'homeFlightStatusTextView'");
        target.homeFlightStatusTextView = finder.castView(view, R.id.home_flight_status_text_view, "field 'homeFlightStatusTextView'");
    }

    /**
     * After this call, FlightCardView methods that use these fields without a null check will
     * throw; setAirportNamesVisible and setFareVisible do check.
     */
    @Override public void unbind(T target) {
        target.originCodeTextView = null;
        target.originNameTextView = null;
        target.departTimeTextView = null;
        target.destinationCodeTextView = null;
        target.destinationNameTextView = null;
        target.arrivalTimeTextView = null;
        target.durationTextView = null;
        target.fareTypeTextView = null;
        target.homeFlightStatusTextView = null;
    }
}
