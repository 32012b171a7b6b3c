/*
 * Extends BagInteractor with a trip summary stream and event, error message and code results
 * wrapped in SingleUseValue, a OneShotFlag state and a NoBag seat stream. It also adds no-argument
 * reset and retry calls.
 */
package com.ixtabex.core.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.utils.OneShotFlag;
import com.ixtabex.core.utils.SingleUseValue;

import org.jetbrains.annotations.NotNull;

public interface TripSummaryLiveDataViewModel extends BagInteractor {

    @NotNull
    LiveData<TripSummary> getTripSummary();

        void reset();

    @NotNull
    LiveData<SingleUseValue<String>> getErrorMessage();

    @NotNull
    LiveData<SingleUseValue<Integer>> getErrorCode();

    @NotNull
    LiveData<SingleUseValue<TripSummary>> getTripSummaryEvent();

    void retry();

    @NotNull
    LiveData<OneShotFlag> getState();

    @NotNull
    LiveData<NoBag> getSeatStateLiveData();
}
