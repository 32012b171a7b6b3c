/*
 * Extends BagRepository rather than a view model type, so implementers also provide both submit
 * calls and the repository getters. It adds trip summary, bag data, summary response and priority
 * boarding streams, plus three no-argument steps: confirm, continueToPayment and skip.
 */
package com.ixtabex.core.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixtabex.core.model.TripSummary;
import com.ixtabex.network.model.bags.Datum;
import com.ixtabex.network.model.travelextra.PriorityBoardingV2;
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse;

import org.jetbrains.annotations.NotNull;

public interface BagTripSummaryViewModel extends BagRepository {
    @NotNull
    LiveData<TripSummary> getTripSummary();

    @NotNull
    LiveData<Datum> getBagsData();

    @NotNull
    LiveData<TripSummaryResponse> getTripSummaryResponse();

    public void confirm();

    public void continueToPayment();

    public void skip();

    @NotNull
    LiveData<PriorityBoardingV2> getPriorityBoarding();
}
