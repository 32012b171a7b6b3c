/*
 * Extends BagInteractor with a trip summary stream and a no-argument dismiss call.
 */
package com.ixtabex.core.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixtabex.core.model.TripSummary;

import org.jetbrains.annotations.NotNull;

public interface TripSummaryViewModel2 extends BagInteractor{

    @NotNull
    LiveData<TripSummary> getTripSummary();

    void dismiss();
}
