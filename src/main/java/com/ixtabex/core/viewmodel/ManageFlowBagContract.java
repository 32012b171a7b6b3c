/*
 * Extends BagRepository with trip summary, travel essentials, summary response, priority boarding
 * and error streams, and four no-result commands. The trip summary is offered both as a plain
 * LiveData and wrapped in SingleUseValue by getTripSummaryEvent.
 */
package com.ixtabex.core.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.utils.SingleUseValue;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.bags.Datum;
import com.ixtabex.network.model.travelextra.PriorityBoardingV2;
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse;

import org.jetbrains.annotations.NotNull;

public interface ManageFlowBagContract extends BagRepository {

    @NotNull
    LiveData<TripSummary> getTripSummary();

    @NotNull
    LiveData<Datum> getTravelEssentials();

    @NotNull
    LiveData<TripSummaryResponse> getTripSummaryResponse();

    @NotNull
    LiveData<PriorityBoardingV2> getPriorityBoarding();

    @NotNull
    LiveData<SingleUseValue<TripSummary>> getTripSummaryEvent();

    @NotNull
    LiveData<ServiceError> getError();

    void initializePriorityBoarding();

    public void initializeTripSummary();

    public void refreshPassengers();

    public void prepareReservation(@NotNull TripSummary summary);
}
