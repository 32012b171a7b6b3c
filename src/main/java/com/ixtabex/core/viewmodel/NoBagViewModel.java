package com.ixtabex.core.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.utils.OneShotFlag;
import com.ixtabex.core.utils.SingleUseValue;

import org.jetbrains.annotations.NotNull;

/**
 * BagViewModel2 with opt-out state, error streams and restore.
 */
public interface NoBagViewModel extends BagViewModel2 {

    /**
     * Emits NoBag, which has a single instance, so each value carries no data.
     */
    @NotNull
    LiveData<NoBag> getNoBagState();


    @NotNull
    LiveData<Boolean> isOptedOut();

    @NotNull
    LiveData<TripSummary> getTripSummary();

    @NotNull
    LiveData<SingleUseValue<String>> getErrorMessage();

    @NotNull
    LiveData<SingleUseValue<Integer>> getErrorCode();

    @NotNull
    LiveData<SingleUseValue<TripSummary>> getTripSummaryEvent();

    public void proceed();

    /**
     * restore and proceed take no arguments.
     */
    public void restore();

    @NotNull
    LiveData<OneShotFlag> getState();
}
