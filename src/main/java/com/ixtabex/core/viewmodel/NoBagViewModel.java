/*
 * Adds carry-on, dialog, trip summary and bag state streams, and three SingleUseValue results, to
 * the bag screen contract.
 */
package com.ixtabex.core.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.utils.OneShotFlag;
import com.ixtabex.core.utils.SingleUseValue;

import org.jetbrains.annotations.NotNull;

/**
 * BaseBagViewModel with opt-out state, error streams and restore.
 */
public interface NoBagViewModel extends BaseBagViewModel {

    /**
     * NoBag has one instance and no fields, so only the fact of an emission carries meaning.
     */
    @NotNull
    LiveData<NoBag> getCarryOnState();


    @NotNull
    LiveData<Boolean> getShowDialog();

    @NotNull
    LiveData<TripSummary> getTripSummary();

    @NotNull
    LiveData<SingleUseValue<String>> getMessageResult();

    @NotNull
    LiveData<SingleUseValue<Integer>> getBagCountResult();

    @NotNull
    LiveData<SingleUseValue<TripSummary>> getTripSummaryResult();

    public void onBagsConfirmed();

    /**
     * onResumeRefresh and onBagsConfirmed take no arguments.
     */
    public void onResumeRefresh();

    @NotNull
    LiveData<OneShotFlag> getBagState();
}
