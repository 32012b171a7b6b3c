/*
 * Analytics event for a flight change. addParams adds the base params, then a passenger count
 * string, change params, flow params for the change mode, and the PNR. Unlike the sibling events,
 * its addParams is public.
 */
package com.ixtabex.core.utils.analytics;

import androidx.annotation.NonNull;

import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.model.CoreJourneyData;

import java.util.Map;

public class ChangeFlightEvent extends AnalyticsEvent {

    private final CoreJourneyData coreJourneyData;
    private final BookFlight bookFlight;
    private final int changeMode;

    public ChangeFlightEvent(CoreJourneyData coreJourneyData, BookFlight bookFlight, int changeMode) {
        super(false);

        this.coreJourneyData = coreJourneyData;
        this.bookFlight = bookFlight;
        this.changeMode = changeMode;
    }

    @Override
    public void addParams(@NonNull Map<String, Object> params) {
        super.addParams(params);

        // coreJourneyData and its passenger numbers must not be null here; the value stored is
        // their toString output.
        params.put("passengers", coreJourneyData.getPassengerNumbers().toString());

        AnalyticsParams.addChangeParams(params, coreJourneyData, changeMode);

        AnalyticsParams.addFlowParams(params, bookFlight, coreJourneyData, changeMode);

        AnalyticsParams.addPnr(params, coreJourneyData);
    }
}
