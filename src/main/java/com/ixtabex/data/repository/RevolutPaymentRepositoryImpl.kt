/*
 * Keeps a Revolut payment session in SharedPreferences so that a reservation can still be made
 * after the activity is recreated. createPayment posts a payment, verifies the returned JWT with
 * the injected consumer, and stores the token, flow mode, correlation id and payment ids.
 * createReservation needs those stored values, so it must follow createPayment. It then either
 * reserves directly or first creates an Avios points payment. resetPayment clears the session, and
 * the two JSONObject extensions pull the first error out of a reservation response.
 */
package com.ixtabex.data.repository

import android.content.SharedPreferences
import analytics.AnalyticsTracker
import com.ixtabex.data.remote.api.PaymentApiService
import com.ixtabex.module.common.delegate
import com.ixtabex.module.purchase.domain.RevolutPaymentRepository
import com.ixtabex.module.purchase.model.AviosPaymentInfo
import com.ixtabex.module.purchase.model.JwtDataToken
import com.ixtabex.module.purchase.model.PaymentToken
import com.ixtabex.module.purchase.model.RevolutReservationData
import com.ixtabex.module.purchase.model.RevolutTokenData
import com.ixtabex.network.model.AviosPaymentDataRequest
import com.ixtabex.network.model.PaymentRequest
import com.ixtabex.network.model.tokenex.AviosTokenData
import com.ixtabex.network.model.tokenex.RevolutPaymentToken
import com.ixtabex.network.utils.CrossServicesAuthStorage
import java.io.IOException
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import org.jose4j.jwt.consumer.JwtConsumer
import org.json.JSONObject

class RevolutPaymentRepositoryImpl @Inject constructor(
    private val paymentApiService: PaymentApiService,
    private val jwtConsumer: JwtConsumer,
    private val json: Json,
    storage: SharedPreferences
) : RevolutPaymentRepository {

    /**
     * Each property reads and writes its key through the delegate with an empty default;
     * createReservation treats a blank value as not set.
     */
    private var aviosPaymentData by storage.delegate("avios_data", "")
    private var paymentTokenValue by storage.delegate("payment_token", "")
    private var paymentFlowMode by storage.delegate("payment_flow_mode", "")
    private var paymentCorrelationId by storage.delegate("payment_correlation_id", "")
    private var paymentId by storage.delegate("payment_id", "")
    private var aviosPaymentId by storage.delegate("avios_payment_id", "")
    private var publicId by storage.delegate("public_id", "")

    /**
     * Makes a second, PWAP payment for the Avios points, then reserves with both the stored card
     * token and the new Avios token. Points default to 0 when absent.
     */
    private suspend fun createAviosReservation(aviosPaymentData: String) {
        val aviosDetails = json.decodeFromString<AviosPaymentInfo>(aviosPaymentData)

        val orderId = aviosDetails.pricePoint.monetaryPrice
        val currencyCode = aviosDetails.pricePoint.currency

        val paymentData = AviosPaymentDataRequest(
            memberSurname = aviosDetails.memberSurname,
            membershipId = aviosDetails.membershipId,
            aviosAmount = aviosDetails.pricePoint.points ?: 0,
            aviosToken = aviosDetails.aviosToken
        )

        val paymentDataStr = json.encodeToString(paymentData)

        val paymentRequest = PaymentRequest(
            amount = orderId,
            currencyCode = currencyCode.orEmpty(),
            paymentMethod = "PWAP",
            paymentData = paymentDataStr
        )

        val paymentResult = paymentApiService.createPayment(paymentRequest)

        // A null body, as on a non-successful HTTP response, becomes an IOException carrying the
        // error body text.
        val resultBody = paymentResult.body() ?: throw IOException(
            "Invalid payment result!\n${paymentResult.errorBody()?.string()}"
        )

        val resultPayload = json.decodeFromString<JwtDataToken>(resultBody.string())
        val paymentToken = resultPayload.token

        // process checks the token against the consumer's rules and throws on failure. Only then
        // are the claims decoded for the Avios payment id.
        val claims = jwtConsumer.process(paymentToken).jwtClaims
        val aviosTokenData = json.decodeFromString<AviosTokenData>(claims.rawJson)
        aviosPaymentId = aviosTokenData.paymentId

        AnalyticsTracker.track(283, aviosPaymentId)

        // No correlation id is passed on this reservation, unlike the non-Avios branch in
        // createReservation.
        val response = paymentApiService.createReservation(
            mode = paymentFlowMode,
            paymentToken = PaymentToken(paymentTokenValue, paymentToken)
        )
        processReservationResponse(response)
    }

    /**
     * The body can be read only once, so it is parsed a single time. Message errors are checked
     * before data errors, and the first one found is thrown as an IllegalStateException.
     */
    private fun processReservationResponse(response: ResponseBody) {
        val obj = JSONObject(response.string())
        obj.messageError()?.let { throw IllegalStateException(it) }
        obj.dataError()?.let { throw IllegalStateException(it) }
    }

    override suspend fun createPayment(
        aviosPaymentInfo: AviosPaymentInfo?,
        amount: Float,
        currency: String,
        paymentMethod: String,
        flowMode: String,
    ): RevolutTokenData {
        val response = paymentApiService.createPayment(
            request = PaymentRequest(
                amount = amount,
                currencyCode = currency,
                paymentMethod = paymentMethod
            )
        )
        // The Avios info, token, flow mode and correlation header are saved before the JWT is
        // processed. If processing throws, these stay stored while paymentId and publicId keep
        // their previous values.
        response.body()?.let {
            val paymentData = json.decodeFromString<JwtDataToken>(it.string())
            aviosPaymentData = aviosPaymentInfo?.let { json.encodeToString(it) } ?: ""
            paymentTokenValue = paymentData.token
            paymentFlowMode = flowMode
            paymentCorrelationId = response.headers()["X-Correlation-ID"] ?: ""
            val claims = jwtConsumer.process(paymentData.token).jwtClaims
            val tokenData = json.decodeFromString<RevolutPaymentToken>(claims.rawJson)
            paymentId = tokenData.paymentId
            publicId = tokenData.publicId
            paymentData?.let { return RevolutTokenData(publicId, paymentId) }
        }
        // Reached when the response has no body.
        throw IOException("Invalid payment result!\n${response.errorBody()?.string()}")
    }

    override suspend fun createReservation(): RevolutReservationData {
        // Both values come only from createPayment. Blank values here mean no payment was made or
        // resetPayment has run.
        if (paymentTokenValue.isBlank() || paymentFlowMode.isBlank()) {
            error("Revolut payment details were not persisted for activity recreation scenario")
        }

        val correlationId: String
        if (aviosPaymentData.isBlank()) {
            // The correlation id stored by createPayment wins over the shared one. For example, if
            // the stored value is "" and the shared one is "abc", "abc" is used and the shared
            // value is then cleared.
            correlationId = paymentCorrelationId.ifBlank { CrossServicesAuthStorage.correlationId }
            CrossServicesAuthStorage.correlationId = ""
            val response = paymentApiService.createReservation(
                mode = paymentFlowMode,
                correlationId = correlationId,
                paymentToken = PaymentToken(paymentToken = paymentTokenValue)
            )
            processReservationResponse(response)
        } else {
            createAviosReservation(aviosPaymentData)
            // This branch reads the shared correlation id after the Avios reservation and leaves
            // it in place.
            correlationId = CrossServicesAuthStorage.correlationId
        }

        return RevolutReservationData(
            correlationId = correlationId,
            paymentId = paymentId,
            aviosPaymentId = aviosPaymentId
        )
    }

    override fun resetPayment() {
        aviosPaymentData = ""
        paymentTokenValue = ""
        paymentFlowMode = ""
        paymentCorrelationId = ""
        paymentId = ""
        aviosPaymentId = ""
        publicId = ""
    }
}

/**
 * Returns the first "data" entry's msg when its severity is ERROR. Returns null if there is no
 * array, the array is empty, or the severity differs.
 */
fun JSONObject.dataError(): String? {
    val obj = optJSONArray("data")?.optJSONObject(0)
    return if (obj?.optString("severity") == "ERROR") obj.optString("msg") else null
}

/**
 * Like dataError, but the first "messages" entry counts only when its code and msg are both
 * non-blank.
 */
fun JSONObject.messageError(): String? {
    val obj = optJSONArray("messages")?.optJSONObject(0)
    return if (obj?.optString("severity") == "ERROR" && obj.optString("code")
            .isNotBlank() && obj.optString("msg").isNotBlank()
    ) obj.optString("msg") else null
}
