/*
 * Requests a payment and decodes the raw response text into a JWT token model with
 * kotlinx.serialization. The mode decides which named argument of createPayment is passed as null.
 * A missing body becomes a PaymentException.
 */
package com.ixtabex.data.repository

import com.ixtabex.data.remote.api.PaymentApiService
import com.ixtabex.module.purchase.domain.PaymentTokenRepository
import com.ixtabex.module.purchase.model.JwtDataToken
import com.ixtabex.network.model.PaymentRequest
import com.ixtabex.network.utils.modeutils.Mode
import java.io.IOException
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class PaymentTokenRepositoryImpl @Inject constructor(
    private val paymentApiService: PaymentApiService,
    private val jsonConverter: Json
) : PaymentTokenRepository {

    @Throws(IOException::class)
    override suspend fun getPaymentToken(
        mode: Mode,
        params: PaymentRequest
    ): JwtDataToken {
        // Check-in and booking payments each clear a different optional request value
        val response = if (mode == Mode.CheckIn) {
            paymentApiService.createPayment(params, xsrfToken = null)
        } else {
            paymentApiService.createPayment(params, xToken = null)
        }
        // string() reads the whole body once; malformed JSON makes decodeFromString throw a
        // SerializationException.
        response.body()?.let { body ->
            return jsonConverter.decodeFromString<JwtDataToken>(body.string())
        }
        // Reached only when body() returned null.
        throw PaymentException("Payment response has invalid data")
    }
}
