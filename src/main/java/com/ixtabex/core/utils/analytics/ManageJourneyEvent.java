/*
 * Analytics event for managing a journey. addParams fills journey, return-leg, date and flow
 * details only when none of three key fields is set yet. It always adds the PNR and seat type, and
 * calls the base addParams last rather than first.
 */
package com.ixtabex.core.utils.analytics;

import androidx.annotation.NonNull;

import com.ixtabex.core.utils.BookingFlow;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.model.CoreJourneyData;

import java.util.Map;

public class ManageJourneyEvent extends AnalyticsEvent {

    private final CoreJourneyData coreJourneyData;
    private final BookFlight bookFlight;
    private final int changeMode;

    public ManageJourneyEvent(CoreJourneyData coreJourneyData, BookFlight bookFlight, int changeMode) {
        // Passes true to the base constructor, as CheckInAnalyticsEvent does.
        super(true);
        this.coreJourneyData = coreJourneyData;
        this.bookFlight = bookFlight;
        this.changeMode = changeMode;
    }

    @Override
    protected void addParams(@NonNull Map<String, Object> params) {

        // Journey details are added only when airportPairL1, departureDateTime and passengers are
        // all absent, so values already in the map are not overwritten.
        if (params.get("airportPairL1") == null && params.get("departureDateTime") == null && params.get("passengers") == null) {
            AnalyticsParams.addJourneyDetails(coreJourneyData, BookingFlow.MANAGE.getFlow(), params);

            AnalyticsParams.addReturnLegParams(params, coreJourneyData);

            AnalyticsParams.addDateParams(params, coreJourneyData);

            AnalyticsParams.addFlowParams(params, bookFlight, coreJourneyData, changeMode);
        }

        AnalyticsParams.addPnr(params, coreJourneyData);

        AnalyticsParams.addSeatType(params, bookFlight);

        // Runs after this class's own params, so base params are added last.
        super.addParams(params);

    }
}
