/*
 * Runs a card purchase as a flow that reports loading and then either a status or the caught
 * error. When Avios details are given, an Avios payment token is fetched first, written into the
 * purchase request, and its id is kept on aviosPaymentId. The card's authorization picks the
 * branch: PAYMENTHUB cards are tokenized, wrapped in a Base64 payment request, exchanged for a
 * signed token whose JWT claims are decoded into a Result; other cards return Completed at once.
 * continuePayment reads aviosPaymentId, so invoke must reset and fill it first.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.core.presenter.BasePaymentPresenter.PaymentRequestCardData
import com.ixtabex.core.utils.CardTypeHelper
import com.ixtabex.module.common.Resource
import com.ixtabex.module.purchase.model.AviosPaymentInfo
import com.ixtabex.module.purchase.presentation.BookingConfig
import com.ixtabex.network.model.CardPaymentDataRequest
import com.ixtabex.network.model.PaymentRequest
import com.ixtabex.network.model.purchase.PaymentOption
import com.ixtabex.network.model.purchase.PurchaseRequest
import com.ixtabex.network.model.tokenex.PaymentToken
import com.ixtabex.network.model.tokenex.TokenizeResponse
import com.ixtabex.network.utils.modeutils.Mode
import com.ixtabex.search.model.details.TripContact

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import org.jose4j.jwt.consumer.JwtConsumer

@Singleton
class CardPaymentUseCase @Inject constructor(
    private val purchaseDataRepository: PurchaseDataRepository,
    private val tokenizeRepository: TokenizeRepository,
    private val cardPaymentTokenRepository: CardPaymentTokenRepository,
    private val aviosTokenRepository: AviosTokenRepository,
    private val jwtConverter: JwtConsumer,
    private val jsonConverter: Json
) {

    /**
     * Holds the Avios payment id of the current invoke; it is reset at the start of each invoke, so
     * a call without Avios info reports an empty id.
     */
    var aviosPaymentId = ""

    /**
     * Maps card data, tokenized number and trip contact into the request body; the raw pan goes to
     * ccCode, the token to cardNumber, and the card holder name into city.
     */
    private fun buildCreatePaymentDataRequestWith3DS(
        paymentData: PaymentRequestCardData,
        token: String,
        contact: TripContact,
        tokenHMAC: String?,
        isCvvRequired: Boolean
    ): CardPaymentDataRequest {
        val pan = paymentData.pan
        val expiryMonth: String = paymentData.expiryMonth
        // toInt throws NumberFormatException for a non-numeric year, which invoke reports as
        // Resource.Error.
        val expiryYear = paymentData.expiryYear.toInt()
        // Sends only the marker "CVV" when a CVV was entered; the CVV value is not put in this
        // request.
        val cvvType = if (isCvvRequired) "CVV" else null
        val cardType = paymentData.cardType
        val cardUniqueIdentifier = paymentData.purchaseRequest.cardUniqueIdentifier
        val cardNumberIdentifier = paymentData.purchaseRequest.cardNumberIdentifier
        val cardDescription = paymentData.purchaseRequest.cardDescription
        val firstName: String = paymentData.firstName
        val lastName: String = paymentData.lastName
        val addressLine = paymentData.addressLine
        val cardHolderName = paymentData.cardHolderName
        val countryCode = paymentData.countryCode
        val barcode = paymentData.postalCode
        // Strips the plus sign, so "+44" becomes "44"; a null country stays null.
        val options = contact.country?.replace("+", "")
        // Null parts become empty, so prefix "34" with a null mobile number gives "34", and both
        // null give an empty string.
        val options2 = "${contact.prefix ?: ""}${contact.mobileNumber ?: ""}"
        val options3 = contact.email
        return CardPaymentDataRequest(
            type = "CARD",
            ccCode = pan,
            cardNumber = token,
            expMonth = expiryMonth,
            expYear = expiryYear,
            cvvNumber = cvvType,
            cardType = cardType,
            uniqueIdentifier = cardUniqueIdentifier,
            identifier = cardNumberIdentifier,
            description = cardDescription,
            firstName = firstName,
            lastName = lastName,
            addressLine1 = addressLine,
            city = cardHolderName,
            countryCode = countryCode,
            postalCode = barcode,
            phoneCode = options,
            phoneNumber = options2,
            email = options3,
            sha1hash = tokenHMAC
        )
    }

    /**
     * Used only on the PAYMENTHUB branch: tokenizes the card number and CVV, builds the payment
     * request, fetches a payment token and reads paymentId and messageVersion from its JWT
     * payload.
     */
    private suspend fun continuePayment(
        mode: Mode,
        paymentDataProvider: PaymentRequestCardData,
        bookingConfig: BookingConfig
    ): CardPaymentStatus {
        val pan: String = paymentDataProvider.cardNumber
        // A null tokenize response throws a NullPointerException here, which reaches invoke's
        // catch.
        val tokenizeResponse: TokenizeResponse = tokenizeRepository.getTokenizeResponse(
            pan,
            paymentDataProvider.cvv
        )!!
        val cardPaymentDataRequest = buildCreatePaymentDataRequestWith3DS(
            paymentData = paymentDataProvider,
            token = tokenizeResponse.token,
            contact = bookingConfig.tripContact,
            tokenHMAC = tokenizeResponse.tokenHMAC,
            isCvvRequired = paymentDataProvider.cvv != null
        )
        // channelType is set only for check-in and is null otherwise.
        val paymentRequest = PaymentRequest(
            amount = bookingConfig.total,
            currencyCode = bookingConfig.currencyCode,
            paymentMethod = "CARD",
            paymentData = cardPaymentDataRequest.toBase64String(),
            dccTransactionId = bookingConfig.dccTransactionId,
            channelType = if (mode == Mode.CheckIn) "AMOBCK" else null
        )

        val tokenResponse = cardPaymentTokenRepository.getCardPaymentToken(mode, paymentRequest)
        // process validates the JWT as the injected consumer is configured; a rejected token
        // throws and ends as Resource.Error.
        val jwtClaims = jwtConverter.process(tokenResponse).jwtClaims
        val jwtJsonBody = jwtClaims.rawJson

        // A claims body that does not match PaymentToken throws during decoding.
        val paymentToken = jsonConverter.decodeFromString<PaymentToken>(jwtJsonBody)
        return CardPaymentStatus.Result(
            paymentDataProvider = paymentDataProvider,
            paymentId = paymentToken.paymentId,
            aviosPaymentId = aviosPaymentId,
            messageVersion = paymentToken.messageVersion,
            tokenizeResponse = tokenizeResponse,
            paymentToken = tokenResponse!!
        )
    }

    /**
     * Returns a cold flow, so nothing runs until collection, and each collection repeats the Avios
     * and payment calls.
     */
    operator fun invoke(
        aviosPaymentInfoString: AviosPaymentInfo?,
        mode: Mode,
        paymentOptions: List<PaymentOption>,
        purchaseRequest: PurchaseRequest,
        bookingConfig: BookingConfig
    ): Flow<Resource<CardPaymentStatus>> = flow {
        emit(Resource.Loading)
        try {
            // Reset before the optional Avios step so an id from an earlier run does not reach
            // this result.
            aviosPaymentId = ""
            aviosPaymentInfoString?.let {
                val aviosPaymentToken =
                    aviosTokenRepository.getAviosPaymentToken(
                        pricePoint = it.pricePoint,
                        aviosToken = it.aviosToken,
                        memberSurname = it.memberSurname,
                        membershipId = it.membershipId
                    )

                // Mutates the caller's purchaseRequest to carry the Avios token; a null Avios
                // response throws here and no card step runs.
                purchaseRequest.aviosPaymentToken = aviosPaymentToken!!.token
                aviosPaymentId = aviosPaymentToken.aviosPaymentId
            }
            val status =
                if (
                    CardTypeHelper.findAuthorization(
                        paymentOptions,
                        purchaseRequest.ccCode
                    ) == PaymentOption.PaymentOptionAuthorization.PAYMENTHUB
                ) {
                    // Purchase data is fetched before the card payment except in check-in mode.
                    if (mode != Mode.CheckIn) {
                        purchaseDataRepository.getPurchaseData()
                    }
                    continuePayment(
                        mode = mode,
                        PaymentRequestCardData(
                            purchaseRequest,
                            paymentOptions
                        ),
                        bookingConfig
                    )
                } else {
                    // Non-PAYMENTHUB cards finish without tokenizing, carrying the request and any
                    // Avios id.
                    CardPaymentStatus.Completed(purchaseRequest, aviosPaymentId = aviosPaymentId)
                }

            emit(Resource.Success(status))
        } catch (e: Exception) {
            // Any Exception from the steps above, including the null checks, is emitted as an
            // error.
            emit(Resource.Error(e))
        }
    }
}
