/*
 * Pairs the essentials Datum with the trip summary for an add-bags success result.
 */
package com.ixtabex.module.myTripDetails.domain.usecase

import com.ixtabex.core.model.TripSummary
import com.ixtabex.network.model.bags.Datum

data class AddBagsData(
    val datum: Datum,
    val tripsSummary: TripSummary
)
