/*
 * Analytics event for a purchase made while managing an existing booking. addParams adds the base
 * params, then flow params for the stored change mode, the PNR from the journey data, and purchase
 * details tagged with the MANAGE booking flow.
 */
package com.ixtabex.core.utils.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.utils.BookingFlow;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.model.CoreJourneyData;

import java.util.Map;

public class ManageBookingEvent extends AnalyticsEvent {

    private final CoreJourneyData coreJourneyData;
    private final BookFlight bookFlight;
    private final String total;
    private final TripSummary tripSummary;
    private final int changeMode;

    /**
     * Every object argument may be null; the AnalyticsParams helpers receive them as given.
     */
    public ManageBookingEvent(@Nullable CoreJourneyData coreJourneyData,
                              @Nullable BookFlight bookFlight,
                              @Nullable String total,
                              @Nullable TripSummary summaryResponse,
                              int changeMode) {
        super(false);

        this.coreJourneyData = coreJourneyData;
        this.bookFlight = bookFlight;
        this.total = total;
        this.tripSummary = summaryResponse;
        this.changeMode = changeMode;
    }


    @Override
    protected void addParams(@NonNull Map<String, Object> params) {
        super.addParams(params);

        // Both flow params and PNR depend on coreJourneyData, which may be null here.
        AnalyticsParams.addFlowParams(params, bookFlight, coreJourneyData, changeMode);

        AnalyticsParams.addPnr(params, coreJourneyData);

        // Uses addPurchaseDetails with MANAGE, whereas BookingConfirmationEvent uses
        // addTransactionDetails with MAKE.
        AnalyticsParams.addPurchaseDetails(params, bookFlight, total, tripSummary, BookingFlow.MANAGE);
    }
}
