/*
 * Declares the Revolut payment contract. A reservation call may fail with IO, JWT-validation or
 * JSON errors. Payment creation takes an optional Avios payment, an amount, a currency, a method
 * and a flow mode, and returns token data. A reset call is also declared.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.module.purchase.model.AviosPaymentInfo
import com.ixtabex.module.purchase.model.RevolutReservationData
import com.ixtabex.module.purchase.model.RevolutTokenData

import java.io.IOException

import org.jose4j.jwt.consumer.InvalidJwtException
import org.json.JSONException

interface RevolutPaymentRepository {

    @Throws(IOException::class, InvalidJwtException::class, JSONException::class)
    suspend fun createReservation(): RevolutReservationData

    suspend fun createPayment(
        aviosPaymentInfo: AviosPaymentInfo?,
        amount: Float,
        currency: String,
        paymentMethod: String,
        flowMode: String
    ): RevolutTokenData

    fun resetPayment()

}
