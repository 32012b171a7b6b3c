package com.ixtabex.core.viewmodel

import androidx.lifecycle.LiveData
import com.ixtabex.core.model.TripSummary

/**
 * The bag interactor of a booking being made: with the trip summary, and reset after the bags
 * changed.
 */
interface BagSelectionContract : BagInteractor {
    val tripSummary: LiveData<TripSummary>

    fun reset()
}
