/*
 * Sealed card payment states: idle, a challenge step paired with its status receiver, or
 * completion.
 */
package com.ixtabex.module.purchase.presentation

import android.os.Bundle
import com.ixtabex.module.purchase.domain.ProcessCardPaymentStatus
import com.albedor.threeds.sdk.api.transaction.challenge.ChallengeStatusReceiver

sealed class CardPaymentState {
    object None : CardPaymentState()
    data class CardChallenge(
        val challengeProcessCardPaymentStatus: ProcessCardPaymentStatus.Challenge,
        val challengeStatusReceiver: ChallengeStatusReceiver
    ) : CardPaymentState()

    /**
     * Completion carries a result bundle and whether the step should join the back stack.
     */
    data class Completed(val bundle: Bundle, val addToBackStack: Boolean) : CardPaymentState()
}
