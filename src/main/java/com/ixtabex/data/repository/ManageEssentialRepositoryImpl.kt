/*
 * Fetches travel essentials from the manage API and returns only the first entry of the response's
 * data list.
 */
package com.ixtabex.data.repository

import com.ixtabex.data.remote.api.ManageApiService
import com.ixtabex.module.myTripDetails.domain.repository.ManageEssentialRepository
import com.ixtabex.network.model.bags.Datum
import javax.inject.Inject

class ManageEssentialRepositoryImpl @Inject constructor(
    private val manageApiService: ManageApiService
) : ManageEssentialRepository {

    /**
     * first() throws NoSuchElementException when the data list is empty.
     */
    override suspend fun getTravelEssentials(): Datum =
        manageApiService.getTravelEssentials().data.first()

}
