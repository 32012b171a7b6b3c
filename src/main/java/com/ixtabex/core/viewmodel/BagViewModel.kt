package com.ixtabex.core.viewmodel

import androidx.lifecycle.LiveData
import com.ixtabex.core.model.TripSummary

/**
 * The bags screen of a booking being made: with the basket's trip summary.
 */
interface BagViewModel : BagViewModel2 {
    val tripSummary: LiveData<TripSummary>

    /**
     * Drops the bag changes not sent yet, e.g. after coming back to the screen.
     */
    fun flushBagChanges()
}
