/*
 * Event holding journey data, bound to FLIGHT_SEARCH_INBOUND. The constructor adds nothing to
 * params, so addParams copies an empty map and then has AnalyticsParams add return leg and PNR
 * values.
 */
package com.ixtabex.core.utils.analytics;

import com.ixtabex.trips.model.CoreJourneyData;

import androidx.annotation.NonNull;

import java.util.Map;

public class PackageHelpers extends AnalyticsEvent {

    private final CoreJourneyData coreJourneyData;

    public PackageHelpers(CoreJourneyData coreJourneyData) {
        super(false);
        this.coreJourneyData = coreJourneyData;
    }

    @Override
    protected void addParams(@NonNull Map<String, Object> bundle) {
        super.addParams(bundle);
        AnalyticsParams.addReturnLegParams(bundle, coreJourneyData);
        AnalyticsParams.addPnr(bundle, coreJourneyData);
    }

}
