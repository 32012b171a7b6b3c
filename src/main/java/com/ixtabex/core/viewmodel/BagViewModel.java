package com.ixtabex.core.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixtabex.core.model.TripSummary;

import org.jetbrains.annotations.NotNull;

/**
 * BaseBagViewModel with a trip summary to observe and a step that drops unsent bag changes.
 */
public interface BagViewModel extends BaseBagViewModel {
    @NotNull
    LiveData<TripSummary> getTripSummary();

    void flushBagChanges();
}
