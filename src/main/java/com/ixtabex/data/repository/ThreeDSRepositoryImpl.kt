/*
 * Runs the device side of a 3-D Secure check for a payment. authenticate creates an SDK
 * transaction for the card's scheme, packs that transaction's authentication parameters into
 * Base64 JSON, sends them with the payment id and returns both the transaction and the server's
 * reply. Later, completeThreeDs takes the Base64 challenge request, copies its identifiers into a
 * challenge response with the caller's status fields and posts it to the notification endpoint. No
 * state is kept between the calls; the caller holds the transaction.
 */
package com.ixtabex.data.repository

import android.util.Base64
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.data.remote.api.PaymentApiService
import com.ixtabex.module.purchase.domain.ThreeDSRepository
import com.ixtabex.network.model.CardPaymentDataRequest.DeviceRenderOptions
import com.ixtabex.network.model.CardPaymentDataRequest.EphemeralPublicKey
import com.ixtabex.network.model.CardPaymentDataRequest.ThreeDsSdkInformation
import com.ixtabex.network.model.ThreeDSAuthenticateRequest
import com.ixtabex.network.model.tokenex.ThreeDSAuthResponse
import com.ixtabex.network.utils.JsonUtils
import com.ixtabex.threeds.ThreeDsException
import com.ixtabex.threeds.TokenizedPaymentHelper.Creq
import com.ixtabex.threeds.TokenizedPaymentHelper.Cres
import com.ixtabex.threeds.utils.CardSchemeRidResolver
import com.google.gson.Gson
import com.albedor.threeds.sdk.api.ThreeDS2Service
import com.albedor.threeds.sdk.api.transaction.Transaction
import java.util.Objects
import javax.inject.Inject

class ThreeDSRepositoryImpl @Inject constructor(
    private val paymentApiService: PaymentApiService,
    private val threeDS2Service: ThreeDS2Service
) : ThreeDSRepository {
    override suspend fun authenticate(
        cardCode: String,
        paymentId: String,
        messageVersion: String
    ): Pair<Transaction, ThreeDSAuthResponse> {
        // The transaction is created first because its authentication request parameters become
        // the auth call's sdkInformation; it is returned so the caller can use it for any
        // challenge.
        val transaction = createTransaction(cardCode, messageVersion)
        val threeDsCall = createThreeDSCall(paymentId, transaction)
        val response = paymentApiService.threeDSAuth(threeDsCall)

        return Pair(transaction, response)
    }


    override suspend fun completeThreeDs(
        notificationUrlJwt: String,
        encodedCReq: String,
        transactionStatus: String,
        challengeCompletionInd: String
    ) {
        // Bad Base64 fails inside decodeCreq, while JSON that parses to null stops here with an
        // IllegalStateException.
        val challengePayload = decodeCreq(encodedCReq)
            ?: throw IllegalStateException("creq could not be decoded")

        val cres = Cres(
            threeDSServerTransID = challengePayload.threeDSServerTransID,
            acsTransID = challengePayload.acsTransID,
            messageVersion = challengePayload.messageVersion,
            transStatus = transactionStatus,
            challengeCompletionInd = challengeCompletionInd
        )

        // NO_WRAP keeps the encoded CRes on a single line, with no newlines inside the value sent
        // to the server.
        val encodedCRes = Base64
            .encode(JsonUtils.toJson(cres).toByteArray(), Base64.NO_WRAP)
            .decodeToString()

        val response = paymentApiService.threeDsMethodCompletionNotification(
            notificationUrlJwt = notificationUrlJwt,
            cres = encodedCRes
        )

        // An unsuccessful response becomes an exception, so a normal return means the notification
        // was accepted.
        if (!response.isSuccessful) {
            throw IllegalStateException("3ds notification challenge failed")
        }
    }

    private fun createTransaction(cardCode: String, messageVersion: String): Transaction {
        for (warning in threeDS2Service.warnings) {
            Objects.toString(warning.severity)
            warning.message
        }
        // If the card code resolves to no scheme RID, the error is logged and an empty RID is
        // passed on, so the SDK is still asked for a transaction.
        val cardSchemeRid = try {
            CardSchemeRidResolver.getSchemeRid(cardCode)
        } catch (e: ThreeDsException) {
            LogUtils2.logException(e)
            ""
        }
        return threeDS2Service.createTransaction(cardSchemeRid, messageVersion)
    }

    private fun createThreeDSCall(
        cardToken: String,
        transaction: Transaction
    ): ThreeDSAuthenticateRequest {
        // The cardToken parameter receives the payment id from authenticate, and it is sent as
        // paymentId.
        val sdkInformation = init3ds2(transaction)
        val clientThreeDSReferenceData = JsonUtils.toJson(sdkInformation)

        val encodedData = Base64.encodeToString(
            clientThreeDSReferenceData.toByteArray(),
            Base64.NO_WRAP
        )
        return ThreeDSAuthenticateRequest(
            paymentId = cardToken,
            sdkInformation = encodedData
        )
    }

    private fun init3ds2(transaction: Transaction): ThreeDsSdkInformation {
        val authReqParams = transaction.authenticationRequestParameters
        // The SDK gives the ephemeral public key as a JSON string, so it is parsed into an
        // EphemeralPublicKey before being embedded.
        val ephemeralPublicKey = Gson().fromJson<EphemeralPublicKey>(
            authReqParams.sdkEphemeralPublicKey,
            EphemeralPublicKey::class.java
        )
        return ThreeDsSdkInformation(
            sdkTransId = authReqParams.sdkTransactionID,
            applicationId = authReqParams.sdkAppID,
            encodedData = authReqParams.deviceData,
            ephemeralPublicKey = ephemeralPublicKey,
            maximumTimeout = "05",
            referenceNumber = authReqParams.sdkReferenceNumber,
            deviceRenderOptions = DeviceRenderOptions(
                sdkInterface = "BOTH",
                sdkUIType = listOf(
                    "TEXT",
                    "SINGLE_SELECT",
                    "MULTI_SELECT",
                    "OOB",
                    "HTML_OTHER"
                )
            )
        )
    }

    private fun decodeCreq(creq: String): Creq? {
        // NO_WRAP matches the way the CRes is encoded in completeThreeDs.
        val decodedJsonCreq = Base64
            .decode(creq, Base64.NO_WRAP)
            .decodeToString()

        return JsonUtils.fromJson(decodedJsonCreq, Creq::class.java)
    }
}
