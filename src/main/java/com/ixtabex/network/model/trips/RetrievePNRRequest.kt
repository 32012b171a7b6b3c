/*
 * Request to retrieve a PNR: all four strings may be null, but isUpgradeCabinFlow must be given.
 */
package com.ixtabex.network.model.trips

data class RetrievePNRRequest(
    val referenceNumber: String?,
    val sourceAirport: String?,
    val destinationAirport: String?,
    val email: String?,
    val isUpgradeCabinFlow: Boolean
)
