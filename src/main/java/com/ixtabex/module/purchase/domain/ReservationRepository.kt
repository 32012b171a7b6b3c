/*
 * Declares two calls: reservation creation for a flow name and a purchase request, and a trip
 * summary lookup whose origin id is optional and defaults to null.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.core.model.TripSummary
import com.ixtabex.data.repository.ReservationException
import com.ixtabex.module.purchase.model.ReservationResponse
import com.ixtabex.network.model.purchase.PurchaseRequest

import java.net.MalformedURLException

interface ReservationRepository {

    @Throws(ReservationException::class, MalformedURLException::class)
    suspend fun createReservation(
        flow: String,
        purchaseRequest: PurchaseRequest
    ): ReservationResponse

    suspend fun getTripsSummary(originId: String? = null): TripSummary

}
