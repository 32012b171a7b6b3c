/*
 * Adapts the payment API to the purchase module's reservation repository. Reservation responses
 * carrying a "msg" entry become a ReservationException, and trip summaries are mapped to the core
 * model. A missing summary response or missing data ends in an IllegalStateException.
 */
package com.ixtabex.data.repository

import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.toTripSummary
import com.ixtabex.data.remote.api.PaymentApiService
import com.ixtabex.module.purchase.domain.ReservationRepository
import com.ixtabex.module.purchase.model.ReservationResponse
import com.ixtabex.network.model.purchase.PurchaseRequest
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse
import java.util.Random

class ReservationRepositoryImpl(
    private val paymentApiService: PaymentApiService,
    private val randomGenerator: Random
) : ReservationRepository {

    override suspend fun createReservation(
        flow: String,
        purchaseRequest: PurchaseRequest
    ): ReservationResponse {
        val response = paymentApiService.createReservation(flow, purchaseRequest)
        // An error message in the first entry of messages or data fails the reservation
        val msg = response.messages.firstOrNull()?.get("msg")?.asString
        // The messages list is checked before data, so a message present in both throws the text
        // from messages.
        if (msg != null) {
            throw ReservationException(msg)
        }
        val msg1 = response.data.firstOrNull()?.get("msg")?.asString
        if (msg1 != null) {
            throw ReservationException(msg1)
        }
        return response
    }

    override suspend fun getTripsSummary(originId: String?): TripSummary {
        // Each call passes a new random double from the injected generator as the API's first
        // argument.
        return paymentApiService.getTripSummary(randomGenerator.nextDouble(), originId)?.data?.let(
            TripSummaryResponse::toTripSummary
        ) ?: error("Trip summary cannot be retrieved")
    }
}
