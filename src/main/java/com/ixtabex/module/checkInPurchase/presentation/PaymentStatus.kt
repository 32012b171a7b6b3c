/*
 * Outcomes the check-in payment flow exposes to the screen. Cases that lead to a dialog, a
 * confirmation or a card challenge carry the booking, and the challenge case also carries the
 * pending payment data and the receiver for its result.
 */
package com.ixtabex.module.checkInPurchase.presentation

import android.os.Bundle
import com.ixtabex.module.purchase.domain.ProcessCardPaymentStatus
import com.ixtabex.search.model.book.BookFlight
import com.albedor.threeds.sdk.api.transaction.challenge.ChallengeStatusReceiver

sealed interface PaymentStatus {
    object None : PaymentStatus
    object OpenSeatsMap : PaymentStatus
    data class OpenConfirmation(val bundle: Bundle, val bookFlight: BookFlight) : PaymentStatus
    data class ErrorDialog(val bookFlight: BookFlight) : PaymentStatus
    data class CardChallenge(
        val bookFlight: BookFlight,
        val challengeProcessCardPaymentStatus: ProcessCardPaymentStatus.Challenge,
        val challengeStatusReceiver: ChallengeStatusReceiver
    ) : PaymentStatus

    object Loading : PaymentStatus
    object CardInvalid : PaymentStatus
}
