/*
 * Runs a card payment through tokenization, payment-token creation and, for enrolled cards, 3-D
 * Secure authentication, and reports the outcome through listener callbacks. startPaymentFlow
 * chains asynchronous repository calls: it fetches an authentication key and tokenizes the card,
 * then requests a payment token whose JWT claims decide enrollment, then opens an SDK transaction
 * whose device data is sent for authentication. When the authentication response demands a
 * challenge, the SDK challenge runs on the held activity, and its outcome is encoded as a Base64
 * CRes payload and posted before onAuthenticated fires. Once an outcome is reached, the SDK
 * transaction is closed before any listener hears it.
 */
package com.ixtabex.threeds

import android.app.Activity
import android.content.Context
import android.util.Base64
import com.ixtabex.core.model.repository.PaymentsHubRepository
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.mobile.R
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.CardPaymentDataRequest
import com.ixtabex.network.model.PaymentRequest
import com.ixtabex.network.model.ThreeDSAuthenticateRequest
import com.ixtabex.network.model.phub.AuthenticationKeyResponse
import com.ixtabex.network.model.tokenex.PaymentToken
import com.ixtabex.network.model.tokenex.ThreeDSAuthResponse
import com.ixtabex.network.model.tokenex.TokenizeResponse
import com.ixtabex.network.requests.tokenex.TokenizeRequestParams
import com.ixtabex.network.utils.JsonUtils
import com.ixtabex.network.utils.modeutils.Mode
import com.ixtabex.search.model.details.TripContact
import com.ixtabex.threeds.utils.CardSchemeRidResolver
import com.google.android.gms.common.annotation.KeepName
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.albedor.threeds.sdk.ThreeDS2ServiceInstance
import com.albedor.threeds.sdk.api.transaction.Transaction
import com.albedor.threeds.sdk.api.transaction.challenge.ChallengeParameters
import com.albedor.threeds.sdk.api.transaction.challenge.ChallengeStatusReceiver
import com.albedor.threeds.sdk.api.transaction.challenge.events.CompletionEvent
import com.albedor.threeds.sdk.api.transaction.challenge.events.ProtocolErrorEvent
import com.albedor.threeds.sdk.api.transaction.challenge.events.RuntimeErrorEvent
import org.jose4j.jwt.JwtClaims
import org.jose4j.jwt.consumer.InvalidJwtException
import org.jose4j.jwt.consumer.JwtConsumerBuilder

/**
 * The context supplies the tokenization call and the error string, and the activity hosts the
 * challenge UI. resolveCardType, used below, is called as a member of this class.
 */
class TokenizedPaymentHelper(
    private val context: Context,
    private val activity: Activity,
    private val repository: PaymentsHubRepository
) : CardTypeResolver() {

    /**
     * pan drives card-type resolution, the scheme lookup and ccCode, while cardNumber is the value
     * sent for tokenization. A null or blank cvv is treated as absent at every point where it is
     * read.
     */
    interface PaymentData2 {
        val cardNumber: String
        val cardType: String
        val cardHolderName: String
        val expiryMonth: String
        val expiryYear: String
        val cvv: String?
        val firstName: String
        val lastName: String
        val addressLine: String
        val pan: String
        val countryCode: String
        val postalCode: String
    }

    /**
     * merchantId is echoed back in onAuthenticated and sent as the uniqueIdentifier, and amount
     * and currency go straight into PaymentRequest.
     */
    interface PaymentConfig {
        val merchantId: String
        val merchantName: String
        val merchantUrl: String
        val amount: Float
        val currency: String
        val optionalNote: String?
        val optionalReference: String?
        val tripContact: TripContact
    }

    /**
     * onAuthenticated gets the raw payment-token response, the merchant id and the tokenization
     * token, in that order, on every path that reaches it.
     */
    interface ThreeDsListener {
        fun onAuthenticated(json: String, merchantId: String, token: String)
        fun onChallengeCancelled()
        fun onChallengeTimedOut()
        fun onError(error: ServiceError?, throwable: Throwable?)
    }

    /**
     * In each challenge handler below, these UI-side notifications fire before the matching
     * ThreeDsListener outcome.
     */
    interface ChallengeFlowListener {
        fun onChallengeStarted()
        fun onCompleted(completionEvent: CompletionEvent)
        fun onCancelled()
        fun onTimedOut()
        fun protocolError(protocolErrorEvent: ProtocolErrorEvent)
        fun runtimeError(runtimeErrorEvent: RuntimeErrorEvent)
    }

    fun startPaymentFlow(
        mode: Mode,
        paymentData: PaymentData2,
        paymentConfig: PaymentConfig,
        threeDsListener: ThreeDsListener,
        challengeFlowListener: ChallengeFlowListener
    ) {
        // Three callbacks nest here: tokenization, then payment-token creation, then 3DS
        // authentication. An error at any level goes to threeDsListener.onError and stops the
        // chain.
        tokenizePaymentData(paymentData, object : PaymentsHubRepository.Callback<TokenizeResponse> {
            override fun onSuccess(response: TokenizeResponse) {
                val hasCvv = !paymentData.cvv.isNullOrBlank()
                val paymentDataRequest = buildCardPaymentData(
                    paymentData = paymentData,
                    paymentConfig = paymentConfig,
                    token = response.token,
                    tripContact = paymentConfig.tripContact,
                    tokenHMAC = response.tokenHMAC,
                    hasCvv = hasCvv
                )

                // channelType is "AMOBCK" only for Mode.CheckIn. Any other mode sends null. The
                // card data travels as a Base64 string built from the tokenized request.
                val paymentRequest = PaymentRequest(
                    paymentConfig.amount,
                    paymentConfig.currency,
                    resolveCardType(paymentData.pan),
                    paymentDataRequest.toBase64String(),
                    paymentConfig.optionalReference,
                    channelType = if (mode == Mode.CheckIn) "AMOBCK" else null
                )

                repository.retrieveCreatePaymentToken(
                    paymentRequest,
                    object : PaymentsHubRepository.Callback<String> {
                        override fun onSuccess(tokenJson: String) {
                            // A token that fails to parse gives null, and like a non-enrolled card
                            // it falls through to the else branch, which skips 3DS entirely.
                            val pt = parsePaymentTokenJson(tokenJson)

                            if (pt != null && pt.enrolled) {
                                // If the SDK cannot build a transaction, the listener gets a
                                // generic error, and the return leaves onSuccess so that no
                                // authentication request is sent.
                                val transaction = try {
                                    createTransaction(paymentData.pan, pt.messageVersion)
                                } catch (e: Exception) {
                                    threeDsListener.onError(buildDefaultError(), e)
                                    return
                                }

                                repository.retrieveThreeDSAuthenticate(
                                    buildAuthenticateRequest(pt, transaction),
                                    object : PaymentsHubRepository.Callback<ThreeDSAuthResponse> {
                                        override fun onSuccess(resp: ThreeDSAuthResponse) {
                                            // With no challenge required (the frictionless case),
                                            // the transaction is closed right away and the flow
                                            // ends as authenticated.
                                            if (resp.challengeRequired) {
                                                startChallenge(
                                                    transaction = transaction,
                                                    response = resp,
                                                    token = tokenJson,
                                                    merchantId = paymentConfig.merchantId,
                                                    tokenZsiToken = response.token,
                                                    listener = threeDsListener,
                                                    flowListener = challengeFlowListener
                                                )
                                            } else {
                                                transaction.close()
                                                threeDsListener.onAuthenticated(
                                                    tokenJson,
                                                    paymentConfig.merchantId,
                                                    response.token
                                                )
                                            }
                                        }

                                        // The transaction has to be closed here too, because on
                                        // this path no challenge will ever close it.
                                        override fun onError(
                                            error: ServiceError?,
                                            throwable: Throwable?
                                        ) {
                                            transaction.close()
                                            threeDsListener.onError(error, throwable)
                                        }
                                    }
                                )
                            } else {
                                // Reached for a null token as well as for enrolled == false, so
                                // both report success without 3DS.
                                threeDsListener.onAuthenticated(
                                    tokenJson,
                                    paymentConfig.merchantId,
                                    response.token
                                )
                            }
                        }

                        override fun onError(error: ServiceError?, throwable: Throwable?) {
                            threeDsListener.onError(error, throwable)
                        }
                    }
                )
            }

            override fun onError(error: ServiceError?, throwable: Throwable?) {
                threeDsListener.onError(error, throwable)
            }
        })
    }

    /**
     * Needs two round trips: it fetches a fresh authentication key, then tokenizes with that key's
     * client id, timestamp and scheme. Both success and failure land on the caller's listener.
     */
    fun tokenizePaymentData(
        paymentData: PaymentData2,
        listener: PaymentsHubRepository.Callback<TokenizeResponse>
    ) {
        repository.retrieveAuthenticationKey(object :
            PaymentsHubRepository.Callback<AuthenticationKeyResponse> {
            override fun onSuccess(authKey: AuthenticationKeyResponse) {
                val hasCvv = !paymentData.cvv.isNullOrBlank()
                // The cvv is passed only when it is non-blank, so " " is sent as null and hasCvv
                // is false.
                val params = TokenizeRequestParams(
                    tokenExID = authKey.tokProviderClientId,
                    timestamp = authKey.timestamp,
                    authenticationKey = authKey.authenticationKey,
                    tokenScheme = authKey.tokenScheme,
                    data = paymentData.cardNumber,
                    cvv = if (hasCvv) paymentData.cvv else null
                )

                repository.tokenizeWithTokenEx(
                    context,
                    params,
                    hasCvv,
                    listener
                )
            }

            override fun onError(error: ServiceError?, throwable: Throwable?) {
                listener.onError(error, throwable)
            }
        })
    }

    /**
     * The tokenization token takes the place of the card number, and the real cvv never appears
     * here. cvvNumber only carries the literal marker "CVV" when a cvv was tokenized.
     * expiryYear.toInt() throws NumberFormatException for non-numeric input such as "2a". For the
     * phone fields, country "+44" becomes "44", and a null prefix with mobile "7700" gives "7700".
     * If both are null, the number is "".
     */
    private fun buildCardPaymentData(
        paymentData: PaymentData2,
        paymentConfig: PaymentConfig,
        token: String,
        tripContact: TripContact,
        tokenHMAC: String,
        hasCvv: Boolean
    ): CardPaymentDataRequest {
        return CardPaymentDataRequest(
            type = resolveCardType(paymentData.pan),
            ccCode = paymentData.pan,
            cardNumber = token,
            expMonth = paymentData.expiryMonth,
            expYear = paymentData.expiryYear.toInt(),
            cvvNumber = if (hasCvv) "CVV" else null,
            cardType = paymentData.cardType,
            uniqueIdentifier = paymentConfig.merchantId,
            identifier = paymentConfig.merchantName,
            description = paymentConfig.merchantUrl,
            firstName = paymentData.firstName,
            lastName = paymentData.lastName,
            addressLine1 = paymentData.addressLine,
            city = paymentData.cardHolderName,
            countryCode = paymentData.countryCode,
            postalCode = paymentData.postalCode,
            phoneCode = tripContact.country?.replace("+", ""),
            phoneNumber = (tripContact.prefix ?: "") + (tripContact.mobileNumber ?: ""),
            email = tripContact.email,
            sha1hash = tokenHMAC
        )
    }

    /**
     * The SDK information is serialized to JSON, then UTF-8 encoded and Base64-encoded with
     * NO_WRAP, so the field holds a single line with no newlines.
     */
    private fun buildAuthenticateRequest(
        pt: PaymentToken,
        transaction: Transaction
    ): ThreeDSAuthenticateRequest {
        val displaySdkInformation = buildSdkInformation(transaction)
        val jsonSdkInformation = JsonUtils.toJson(displaySdkInformation)
        val encodedSdkInformation = Base64.encodeToString(
            jsonSdkInformation.toByteArray(Charsets.UTF_8),
            Base64.NO_WRAP
        )

        return ThreeDSAuthenticateRequest(
            paymentId = pt.paymentId,
            sdkInformation = encodedSdkInformation
        )
    }

    /**
     * The directory server id comes from the PAN's scheme lookup, and the payment token supplies
     * the message version.
     */
    private fun createTransaction(pan: String, messageVersion: String): Transaction {
        val threeDS2Service = ThreeDS2ServiceInstance.get()
        threeDS2Service.warnings.forEach { warning ->
            val title = warning.severity.toString()
            val description = warning.message
        }
        // A failed scheme lookup is logged and the code goes on with a fallback id, so transaction
        // creation is still attempted instead of throwing here.
        val directoryServerId = try {
            CardSchemeRidResolver.getSchemeRid(pan)
        } catch (e: ThreeDsException) {
            LogUtils2.logException(e)
            ""
        }
        val transaction = threeDS2Service.createTransaction(directoryServerId, messageVersion)
        return transaction
    }

    /** Builds the 3DS SDK information sent with the authentication request. **/
    private fun buildSdkInformation(transaction: Transaction): CardPaymentDataRequest.ThreeDsSdkInformation {
        // The SDK returns the ephemeral public key as a JSON string. Parsing it with Gson into a
        // typed object makes it serialize as a nested object, not as an escaped string.
        val parameters = transaction.authenticationRequestParameters
        val ephemeralPublicKey =
            Gson().fromJson(
                parameters.sdkEphemeralPublicKey,
                CardPaymentDataRequest.EphemeralPublicKey::class.java
            )

        // These options advertise both interface kinds and every listed challenge UI type to the
        // server.
        val deviceRenderOptions = CardPaymentDataRequest.DeviceRenderOptions(
            sdkInterface = "BOTH",
            sdkUIType = listOf(
                "TEXT",
                "SINGLE_SELECT", "MULTI_SELECT", "OOB", "HTML_OTHER"
            )
        )

        // The arguments are positional, so their order must match the ThreeDsSdkInformation
        // constructor.
        return CardPaymentDataRequest.ThreeDsSdkInformation(
            parameters.sdkAppID,
            parameters.deviceData,
            ephemeralPublicKey,
            "05",
            parameters.sdkReferenceNumber,
            parameters.sdkTransactionID,
            deviceRenderOptions
        )
    }

    /**
     * Four identifiers from the authentication response are copied into the SDK's
     * ChallengeParameters before the challenge is handed off.
     */
    private fun startChallenge(
        transaction: Transaction,
        response: ThreeDSAuthResponse,
        token: String,
        merchantId: String,
        tokenZsiToken: String,
        listener: ThreeDsListener,
        flowListener: ChallengeFlowListener
    ) {
        val params = ChallengeParameters()
        params.set3DSServerTransactionID(response.serverTransId)
        params.setAcsRefNumber(response.acsReferenceNumber)
        params.setAcsSignedContent(response.acsSignedContent)
        params.setAcsTransactionID(response.acsTransId)

        performChallenge(
            activity,
            transaction,
            params,
            response,
            token,
            merchantId,
            tokenZsiToken,
            listener,
            flowListener
        )
    }

    /**
     * onChallengeStarted fires before the SDK takes over the screen. Every receiver callback then
     * closes the transaction first, notifies flowListener, and only after that settles the overall
     * outcome.
     */
    private fun performChallenge(
        activity: Activity,
        transaction: Transaction,
        parameters: ChallengeParameters,
        response: ThreeDSAuthResponse,
        token: String,
        merchantId: String,
        tokenZsiToken: String,
        listener: ThreeDsListener,
        flowListener: ChallengeFlowListener
    ) {
        flowListener.onChallengeStarted()

        // The final argument, 10, is the timeout value handed to the SDK's doChallenge.
        transaction.doChallenge(
            activity,
            parameters,
            object : ChallengeStatusReceiver {
                // A cancellation posts no result to the server and ends the flow with
                // onChallengeCancelled alone.
                override fun cancelled() {
                    transaction.close()
                    flowListener.onCancelled()
                    listener.onChallengeCancelled()
                }

                // The SDK's own transactionStatus is forwarded, and challengeCompletionInd keeps
                // its default of "Y".
                override fun completed(completionEvent: CompletionEvent) {
                    transaction.close()
                    flowListener.onCompleted(completionEvent)
                    sendThreeDsResult(
                        response = response,
                        token = token,
                        merchantId = merchantId,
                        tokenZsiToken = tokenZsiToken,
                        transStatus = completionEvent.transactionStatus,
                        listener = listener
                    )
                }

                // Protocol errors, runtime errors and timeouts each post "N" for both transStatus
                // and challengeCompletionInd. If that post succeeds, the listener still receives
                // onAuthenticated.
                override fun protocolError(protocolErrorEvent: ProtocolErrorEvent) {
                    transaction.close()
                    flowListener.protocolError(protocolErrorEvent)
                    sendThreeDsResult(
                        response = response,
                        token = token,
                        merchantId = merchantId,
                        tokenZsiToken = tokenZsiToken,
                        transStatus = "N",
                        challengeCompletionInd = "N",
                        listener = listener
                    )
                }

                override fun runtimeError(runtimeErrorEvent: RuntimeErrorEvent) {
                    transaction.close()
                    flowListener.runtimeError(runtimeErrorEvent)
                    sendThreeDsResult(
                        response = response,
                        token = token,
                        merchantId = merchantId,
                        tokenZsiToken = tokenZsiToken,
                        transStatus = "N",
                        challengeCompletionInd = "N",
                        listener = listener
                    )
                }

                override fun timedout() {
                    transaction.close()
                    flowListener.onTimedOut()
                    sendThreeDsResult(
                        response = response,
                        token = token,
                        merchantId = merchantId,
                        tokenZsiToken = tokenZsiToken,
                        transStatus = "N",
                        challengeCompletionInd = "N",
                        listener = listener
                    )
                }
            },
            10
        )
    }

    /**
     * Posts the encoded CRes to the notification URL from the authentication response. On success
     * it reports authenticated, passing the payment-token response as the first argument and the
     * tokenization token last.
     */
    private fun sendThreeDsResult(
        response: ThreeDSAuthResponse,
        token: String,
        merchantId: String,
        tokenZsiToken: String,
        transStatus: String,
        challengeCompletionInd: String = "Y",
        listener: ThreeDsListener
    ) {
        repository.completeThreeDS(
            response.notificationUrlJwt,
            buildCresPayload(response, transStatus, challengeCompletionInd),
            object : PaymentsHubRepository.Callback<String> {
                override fun onSuccess(result: String) {
                    listener.onAuthenticated(token, merchantId, tokenZsiToken)
                }

                override fun onError(error: ServiceError?, throwable: Throwable?) {
                    listener.onError(error, throwable)
                }
            }
        )
    }

    @KeepName
    class Creq(
        internal val messageVersion: String,
        internal val threeDSServerTransID: String,
        internal val acsTransID: String
    ) {
        internal val messageType: String = "CRes"
        internal val challengeWindowSize: String = "04"
    }

    @KeepName
    class Cres(
        internal val threeDSServerTransID: String,
        internal val acsTransID: String,
        internal val messageVersion: String,
        internal val transStatus: String,
        internal val challengeCompletionInd: String
    ) {
        internal val messageType: String = "CRes"
    }

    /**
     * Base64.decode throws IllegalArgumentException for malformed input. A JSON result that does
     * not map to a Creq yields null.
     */
    private fun decodeCreq(encodedCreq: String): Creq? {
        val decoded = Base64.decode(encodedCreq, Base64.NO_WRAP)
        val creqJson = String(decoded, Charsets.UTF_8)
        return JsonUtils.fromJson(creqJson, Creq::class.java)
    }

    /**
     * The payment-token response is reduced to its JWT claims JSON before being mapped onto
     * PaymentToken.
     */
    private fun parsePaymentTokenJson(json: String): PaymentToken? {
        val cleanedJson = extractTokenClaims(json)
        return JsonUtils.fromJson(cleanedJson, PaymentToken::class.java)
    }

    /**
     * Uses code -1 together with the localized generic error message.
     */
    private fun buildDefaultError(): ServiceError {
        return ServiceError(
            -1,
            context.getString(R.string.wl_error)
        )
    }

    /**
     * Returns null when the CReq cannot be decoded. For example, a protocol error produces a Cres
     * with transStatus "N" and challengeCompletionInd "N", plus the server transaction id, ACS
     * transaction id and message version from the CReq. That Cres is JSON-encoded, then
     * Base64-encoded with NO_WRAP.
     */
    private fun buildCresPayload(
        response: ThreeDSAuthResponse,
        transStatus: String,
        challengeCompletionInd: String
    ): String? {
        val creq = decodeCreq(response.encodedCReq) ?: return null
        val cres = Cres(
            creq.threeDSServerTransID,
            creq.acsTransID,
            creq.messageVersion,
            transStatus,
            challengeCompletionInd
        )
        val cresJson = JsonUtils.toJson(cres)
        val encoded = Base64.encode(cresJson.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        return String(encoded, Charsets.UTF_8)
    }

    // Reads the claims of the "token" JWT without verifying its signature.
    private fun extractTokenClaims(json: String): String {
        // Takes the string value of the top-level "token" member of the response JSON. When JWT
        // processing throws InvalidJwtException, an empty JwtClaims is used instead, so the caller
        // receives the raw JSON of an empty claims set. Other exceptions are not caught here.
        val consumer = JwtConsumerBuilder()
            .setSkipSignatureVerification()
            .build()

        val claims = try {
            val jsonObject = JsonUtils.fromJson(json, JsonObject::class.java)
            val tokenString = jsonObject?.get("token")?.asString
            consumer.processToClaims(tokenString) ?: JwtClaims()
        } catch (e: InvalidJwtException) {
            JwtClaims()
        }

        return claims.rawJson
    }
}
