/*
 * Event bound to FLIGHT_SEARCH_INBOUND_MNG, holding journey data, a BookFlight and an int change
 * mode, all fixed at construction. The constructor puts nothing into params, so addParams copies
 * an empty map and then has AnalyticsParams add return leg, flow, date and PNR values in that
 * order. changeMode is passed only to the flow step.
 */
package com.ixtabex.core.utils.analytics;

import androidx.annotation.NonNull;

import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.model.CoreJourneyData;

import java.util.Map;

public class FlightSearchInboundMngEvent extends AnalyticsEvent {

    private final CoreJourneyData coreJourneyData;
    private final BookFlight bookFlight;
    private final int changeMode;


    public FlightSearchInboundMngEvent(CoreJourneyData coreJourneyData, BookFlight bookFlight, int changeMode) {
        super(false);
        this.coreJourneyData = coreJourneyData;
        this.bookFlight = bookFlight;
        this.changeMode = changeMode;
    }

    @Override
    protected void addParams(@NonNull Map<String, Object> bundle) {
        super.addParams(bundle);
        AnalyticsParams.addReturnLegParams(bundle, coreJourneyData);
        AnalyticsParams.addFlowParams(bundle, bookFlight, coreJourneyData, changeMode);
        AnalyticsParams.addDateParams(bundle, coreJourneyData);
        AnalyticsParams.addPnr(bundle, coreJourneyData);
    }
}
