/*
 * Builds one dashboard request from a surname and booking code, then sends it to two manage
 * endpoints in turn, ignoring both results.
 */
package com.ixtabex.data.repository

import com.ixtabex.data.remote.api.ManageApiService
import com.ixtabex.module.myTripDetails.domain.repository.ManageDashboardRepository
import com.ixtabex.network.model.trips.DashboardRequest
import javax.inject.Inject

class ManageDashboardRepositoryImpl @Inject constructor(
    private val manageApiService: ManageApiService
) : ManageDashboardRepository {

    override suspend fun executeManageDashboard(
        surname: String,
        pnr: String
    ) {
        val dashboardRequest = DashboardRequest(surname, pnr)
        // The second call starts only after this one returns; an exception here skips it and
        // reaches the caller.
        manageApiService.getDashboard(dashboardRequest)
        manageApiService.getDashboardData(dashboardRequest)
    }

}
