/*
 * Hands each array of cached trips to the trip list manager, updating its full trip list first and
 * then its future trips.
 */
package com.ixtabex.core.utils

import com.ixtabex.core.model.CacheTrip
import com.ixtabex.trips.utils.TripListManager

/**
 * Sync cached trips
 */
object CacheTripSyncAction : (Array<CacheTrip>) -> Unit {
    override fun invoke(trips: Array<CacheTrip>) {
        storeTrips(trips)
    }

    private fun storeTrips(trips: Array<CacheTrip>) {
        TripListManager.getInstance().updateTrips(trips)
        TripListManager.getInstance().updateFutureTrips(trips)
    }
}
