/*
 * Declares how callers get a promotional tile for an airport as observable LiveData.
 */
package com.ixtabex.network.model.promotions.model

import androidx.lifecycle.LiveData

interface PromotionalTileInteractor {

    fun retrievePromotionalTile(nearestAirport: String): LiveData<PromotionalTile>

}
