/*
 * Pairs the essentials Datum with the trip summary, with the same fields as AddBagsData.
 */
package com.ixtabex.module.myTripDetails.domain.usecase

import com.ixtabex.core.model.TripSummary
import com.ixtabex.network.model.bags.Datum

data class AddSeatsData(
    val datum: Datum,
    val tripsSummary: TripSummary
)
