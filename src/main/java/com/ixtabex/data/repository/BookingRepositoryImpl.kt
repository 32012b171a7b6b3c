/*
 * Turns a payment-service confirmation response into ConfirmationData. It picks the request
 * variant from the correlation id, maps a successful body, and turns every other outcome into an
 * exception instead of returning null.
 */
package com.ixtabex.data.repository

import com.ixtabex.data.remote.api.PaymentApiService
import com.ixtabex.module.common.domain.repository.BookingRepository
import com.ixtabex.network.model.ConfirmationData
import com.ixtabex.network.model.confirmation.ConfirmationResponseMapper
import java.io.IOException
import javax.inject.Inject

/**
 * Implementation of BookingRepository.
 * Fetches confirmation data from PaymentApiService and maps to ConfirmationData.
 */
class BookingRepositoryImpl @Inject constructor(
    private val paymentApiService: PaymentApiService,
) : BookingRepository {

    override suspend fun confirmBooking(correlationId: String?): ConfirmationData {
        // A null, empty or whitespace-only correlationId such as "  " selects the overload that
        // sends no id.
        val response = if (correlationId.isNullOrBlank()) {
            paymentApiService.getConfirmationData()
        } else {
            paymentApiService.getConfirmationData(correlationId)
        }
        if (response.isSuccessful) {
            // The return inside let leaves confirmBooking itself, so only a null body or a null
            // mapper result reaches the throw below.
            response.body()?.let { body ->
                ConfirmationResponseMapper.map(body)?.let { return it }
            }
            throw IllegalStateException("Booking was not correctly confirmed")
        }
        // For an unsuccessful response, the message is the error body's ByteString text when a
        // body exists, otherwise the HTTP status message.
        val errorMessage = response.errorBody()?.byteString()?.toString() ?: response.message()
        throw IOException(errorMessage)
    }
}
