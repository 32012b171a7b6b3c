/*
 * Produces a DCC offer for a purchase as a cold flow: it emits Loading, tokenizes the card number
 * and CVV, builds a rates request from the token and booking data, then asks the rates repository.
 * An available offer becomes DccInformation.Available with its date reformatted, and any other
 * reply becomes Unavailable. Every exception along the way, including those thrown while building
 * the request, ends the flow with a single Error emission instead of propagating.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.module.common.Resource
import com.ixtabex.network.model.DCCRatesRequest
import com.ixtabex.network.model.purchase.PurchaseRequest
import com.ixtabex.search.model.book.BookFlight
import java.text.ParseException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Trailing digit count sent in the request; card numbers must be strictly longer than this.
 */
private const val LAST_CARD_DIGITS = 4

class DccRatesUseCase @Inject constructor(
    private val tokenizeRepository: TokenizeRepository,
    private val repository: DccRatesRepository
) {

    /**
     * Maps purchase, booking and trip data into the rates request, sending only the card's last
     * digits, for example "4111111111111111" (16 characters) gives substring(12) = "1111". A
     * number of exactly four characters throws, because the check is > rather than >=. Car parking
     * becomes a single product entry when present, otherwise the product list is empty.
     */
    private fun createDccRequest(
        token: String,
        purchaseRequest: PurchaseRequest,
        bookFlight: BookFlight,
        tripSummary: TripSummary
    ): DCCRatesRequest {
        return DCCRatesRequest(
            "CARD",
            purchaseRequest.ccCode,
            token,
            purchaseRequest.cardUniqueIdentifier,
            if (purchaseRequest.cardNumber.length > LAST_CARD_DIGITS) {
                purchaseRequest.cardNumber.substring(purchaseRequest.cardNumber.length - LAST_CARD_DIGITS)
            } else {
                throw IllegalStateException("Invalid card number")
            },
            tripSummary.dccDetails?.dccAmount.toString(),
            bookFlight.currencyCode,
            bookFlight.carParking?.let { carParking ->
                listOf(
                    DCCRatesRequest.Product(
                        "DAA",
                        carParking.cost
                    )
                )
            } ?: emptyList(),
            tripSummary.totals?.totalDue
        )
    }

    operator fun invoke(
        purchaseRequest: PurchaseRequest,
        bookFlight: BookFlight,
        tripSummary: TripSummary
    ): Flow<Resource<DccInformation>> = flow {
        // Emitted before any network work, so collectors see Loading before a result or error.
        emit(Resource.Loading)
        try {
            val tokenizeResponse = tokenizeRepository.getTokenizeResponse(
                purchaseRequest.cardNumber,
                purchaseRequest.cvvNumber
            )
            // A null tokenize response fails at !! here, and the catch below turns it into an
            // Error emission.
            val dccRequest = createDccRequest(
                tokenizeResponse!!.token,
                purchaseRequest,
                bookFlight,
                tripSummary
            )
            val phubDccRates = repository.getPhubDccRates(dccRequest)
            val result =
                if (phubDccRates.isDccAvailable()) {
                    // Tries the service date format first and falls back to ISO parsing only on
                    // ParseException; a null from either path is rejected with an
                    // IllegalStateException.
                    val exchangeDate =
                        try {
                            DateUtils.getInstance().serviceDateFormat
                                .parse(phubDccRates.dateOfOfferedExchangeRate)
                        } catch (e: ParseException) {
                            DateUtils.parseIsoDateTime(phubDccRates.dateOfOfferedExchangeRate)
                        }
                            ?: throw IllegalStateException("Dcc rates does not contain correct date information: ${phubDccRates.dateOfOfferedExchangeRate}")
                    val dccInfo = phubDccRates.dccInfo ?: throw IllegalStateException("Dcc rates does not contain information")
                    // Amounts and rates are passed on as strings, and the exchange date is
                    // re-rendered with the companion format.
                    DccInformation.Available(
                        phubDccRates.dccTransactionId,
                        dccInfo.cardholderTotalAmount.toString(),
                        dccInfo.cardholderCurrency,
                        dccInfo.cardholderRate.toString(),
                        DateUtils.getInstance().companionDateFormat.format(exchangeDate),
                        phubDccRates.products?.firstOrNull()?.amount.toString(),
                        dccInfo.isEcbAvailable,
                        dccInfo.marginRatePercentage.toString(),
                        dccInfo.cardholderAmount.toString()
                    )
                } else {
                    DccInformation.Unavailable
                }
            emit(Resource.Success(result))
        } catch (exception: Exception) {
            emit(Resource.Error(exception))
        }
    }
}
