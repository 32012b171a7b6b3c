/*
 * Declares a suspending fetch of travel essentials as a non-null Datum.
 */
package com.ixtabex.module.myTripDetails.domain.repository

import com.ixtabex.network.model.bags.Datum

interface ManageEssentialRepository {
    suspend fun getTravelEssentials(): Datum
}
