/*
 * Analytics event tied to one journey. addParams adds the base params, then date params and the
 * PNR, both drawn from the stored journey data.
 */
package com.ixtabex.core.utils.analytics;

import androidx.annotation.NonNull;

import com.ixtabex.trips.model.CoreJourneyData;

import java.util.Map;

public class JourneyDataAnalyticsEvent extends AnalyticsEvent {

    private final CoreJourneyData journeyData;

    public JourneyDataAnalyticsEvent(CoreJourneyData coreJourneyData) {
        super(false);
        this.journeyData = coreJourneyData;
    }

    @Override
    protected void addParams(@NonNull Map<String, Object> params) {
        super.addParams(params);

        AnalyticsParams.addDateParams(params, journeyData);
        AnalyticsParams.addPnr(params, journeyData);
    }
}
