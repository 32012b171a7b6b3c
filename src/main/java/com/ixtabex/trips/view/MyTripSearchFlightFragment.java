package com.ixtabex.trips.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.model.FlexResponse;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.module.flightSearchResult.model.JourneyDetail;
import com.ixtabex.module.flightSearchResult.presentation.fragments.FlightSearchResultFragment;
import com.ixtabex.module.flightSearchResult.presentation.utils.FlightSearchExtensionKt;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.model.CoreJourneyData;

/**
 * The flight search screen of a trip change. The manage-flow search results screen is the one the
 * app has for it, so this opens that screen with the trip's journey data.
 */
public final class MyTripSearchFlightFragment {

    private MyTripSearchFlightFragment() {
    }

    /**
     * The arguments come in JourneyDetail's order; departure and arrival times are in milliseconds,
     * 0 when unknown.
     */
    @NonNull
    public static BaseIxtaBexFragment createSearchFlightFragment(@NonNull CoreJourneyData coreJourneyData,
            @Nullable FlexResponse flexResponse, @Nullable BookFlight bookFlight, int mode, boolean stateWasChanged,
            boolean isSaturdayNightIncluded, long departureTime, long arrivalTime) {
        return FlightSearchExtensionKt.withArguments(new FlightSearchResultFragment(),
                new JourneyDetail(coreJourneyData, flexResponse, bookFlight, mode, stateWasChanged,
                        isSaturdayNightIncluded, departureTime, arrivalTime));
    }
}
