/*
 * Declares a suspending dashboard call keyed by surname and pnr that returns nothing.
 */
package com.ixtabex.module.myTripDetails.domain.repository

interface ManageDashboardRepository {
    suspend fun executeManageDashboard(surname: String, pnr: String)
}
