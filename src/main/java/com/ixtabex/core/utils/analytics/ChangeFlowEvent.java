/*
 * Builds an analytics event for changing a booked journey: the constructor only stores the
 * journey, booking and change mode, and addParams later turns them into parameters through
 * AnalyticsParams helpers.
 */
package com.ixtabex.core.utils.analytics;

import androidx.annotation.NonNull;
import com.ixtabex.core.utils.BookingFlow;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.model.CoreJourneyData;

import java.util.Map;

public class ChangeFlowEvent extends AnalyticsEvent {
    private final CoreJourneyData journeyData;
    private final BookFlight bookFlight;
    private final int changeMode;

    public ChangeFlowEvent(CoreJourneyData journeyData, BookFlight bookFlight, int changeMode) {
        super(false);
        this.journeyData = journeyData;
        this.bookFlight = bookFlight;
        this.changeMode = changeMode;
    }

    @Override
    protected void addParams(@NonNull Map<String, Object> params) {
        // Base parameters go in first; journey details are then tagged with the manage flow,
        // followed by the flow fields and the PNR.
        super.addParams(params);
        AnalyticsParams.addJourneyDetails(journeyData, BookingFlow.MANAGE.getFlow(), params);
        AnalyticsParams.addFlowParams(params, bookFlight, journeyData, changeMode);
        AnalyticsParams.addPnr(params, journeyData);
    }
}
