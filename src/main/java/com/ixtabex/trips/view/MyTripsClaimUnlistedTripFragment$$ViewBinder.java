/*
 * Binder for the unlisted-trip claim screen. It first calls the base binder, which wires the name,
 * membership and ticket fields and the submit and help handlers. It then finds and casts the seven
 * extra form views as required views. unbind mirrors this order, clearing the base fields through
 * super and then its own. Every id must exist in the unlisted layout, because each one is looked
 * up as required.
 */
package com.ixtabex.trips.view;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

public class MyTripsClaimUnlistedTripFragment$$ViewBinder<T extends MyTripsClaimUnlistedTripFragment> extends MyTripsClaimBaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base views and click listeners must be bound too, since the fragment's inherited
        // initViews and handlers use them.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.booking_reference_view, "field 'bookingReferenceView'");
        target.bookingReferenceView = finder.castView(view, R.id.booking_reference_view, "field 'bookingReferenceView'");
        view = finder.findRequiredView(source, R.id.date_of_flight_view, "field 'dateOfFlightView'");
        target.dateOfFlightView = finder.castView(view, R.id.date_of_flight_view, "field 'dateOfFlightView'");
        view = finder.findRequiredView(source, R.id.origin_airport_code_view, "field 'originAirportCodeView'");
        target.originAirportCodeView = finder.castView(view, R.id.origin_airport_code_view, "field 'originAirportCodeView'");
        view = finder.findRequiredView(source, R.id.destination_airport_code_view, "field 'destinationAirportCodeView'");
        target.destinationAirportCodeView = finder.castView(view, R.id.destination_airport_code_view, "field 'destinationAirportCodeView'");
        view = finder.findRequiredView(source, R.id.airline_spinner, "field 'airlineSpinner'");
        target.airlineSpinner = finder.castView(view, R.id.airline_spinner, "field 'airlineSpinner'");
        view = finder.findRequiredView(source, R.id.flight_number_view, "field 'flightNumberView'");
        target.flightNumberView = finder.castView(view, R.id.flight_number_view, "field 'flightNumberView'");
        // castView casts to the field's type, ScrollView, and ButterKnife raises an error naming
        // the field if the layout element is a different class.
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    }

    @Override
    public void unbind(T target) {
        // Base fields are cleared first, then the seven added here, so no bound view reference is
        // left on the target.
        super.unbind(target);
        target.bookingReferenceView = null;
        target.dateOfFlightView = null;
        target.originAirportCodeView = null;
        target.destinationAirportCodeView = null;
        target.airlineSpinner = null;
        target.flightNumberView = null;
        target.scrollView = null;
    }
}
