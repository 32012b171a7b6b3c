/*
 * Analytics event for the details step of a flight change. It keeps journey data, the booking and
 * a change mode. addParams appends, after the base params, booking params, flow params for that
 * mode, and the PNR taken from the journey data.
 */
package com.ixtabex.core.utils.analytics;

import androidx.annotation.NonNull;

import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.model.CoreJourneyData;

import java.util.Map;

public class ChangeFlightDetailsEvent extends AnalyticsEvent {

    private final CoreJourneyData coreJourneyData;
    private final BookFlight bookFlight;
    private final int changeMode;

    public ChangeFlightDetailsEvent(CoreJourneyData coreJourneyData, BookFlight bookFlight, int changeMode) {
        super(false);

        this.coreJourneyData = coreJourneyData;
        this.bookFlight = bookFlight;
        this.changeMode = changeMode;
    }

    @Override
    protected void addParams(@NonNull Map<String, Object> params) {
        super.addParams(params);

        // Booking params go in before flow params; both draw on the same journey data and booking.
        AnalyticsParams.addBookingParams(params, coreJourneyData, bookFlight);

        AnalyticsParams.addFlowParams(params, bookFlight, coreJourneyData, changeMode);

        AnalyticsParams.addPnr(params, coreJourneyData);
    }
}
