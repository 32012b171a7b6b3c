/*
 * Declares a suspending change-flight request that takes a nullable reference number, airports and
 * email, with the upgrade-cabin flag defaulting to false, and returns nullable responses.
 */
package com.ixtabex.module.myTripDetails.domain.repository

import com.ixtabex.data.repository.ChangeFlightResponses
import com.ixtabex.network.base.ServiceErrorException

interface ChangeFlightRepository {
    @Throws(ServiceErrorException::class)
    suspend fun executeChangeFlight(
        referenceNumber: String?,
        sourceAirport: String?,
        destinationAirport: String?,
        email: String?,
        isUpgradeCabinFlow: Boolean = false
    ): ChangeFlightResponses?
}
