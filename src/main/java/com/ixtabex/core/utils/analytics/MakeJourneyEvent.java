/*
 * Builds an analytics event for a newly made journey, filling the parameter map with base fields,
 * journey details tagged with the make flow, and the PNR.
 */
package com.ixtabex.core.utils.analytics;

import androidx.annotation.NonNull;
import com.ixtabex.core.utils.BookingFlow;
import com.ixtabex.trips.model.CoreJourneyData;

import java.util.Map;

public class MakeJourneyEvent extends AnalyticsEvent {
    private final CoreJourneyData journeyData;

    public MakeJourneyEvent(CoreJourneyData journeyData) {
        super(true);
        this.journeyData = journeyData;
    }

    @Override
    protected void addParams(@NonNull Map<String, Object> params) {
        // Base fields are added before the journey-specific ones.
        super.addParams(params);
        AnalyticsParams.addJourneyDetails(journeyData, BookingFlow.MAKE.getFlow(), params);
        AnalyticsParams.addPnr(params, journeyData);
    }
}
