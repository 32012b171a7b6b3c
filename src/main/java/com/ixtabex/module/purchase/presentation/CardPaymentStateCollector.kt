package com.ixtabex.module.purchase.presentation

import com.albedor.threeds.sdk.api.transaction.challenge.ChallengeParameters
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.view.base.ConfirmationFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs the card issuer's 3-D Secure challenge when the payment asks for one, and opens the
 * booking confirmation once the payment is done.
 */
internal class CardPaymentStateCollector(
    private val fragment: PurchaseFragment,
) : FlowCollector<CardPaymentState> {
    override suspend fun emit(value: CardPaymentState) {
        when (value) {
            CardPaymentState.None -> Unit
            is CardPaymentState.CardChallenge -> {
                val cardStatus = value.challengeProcessCardPaymentStatus
                // The receiver in the state gets the outcome; the last argument is the SDK's
                // timeout in minutes.
                cardStatus.transaction.doChallenge(
                    fragment.requireActivity(),
                    ChallengeParameters().apply {
                        set3DSServerTransactionID(cardStatus.threeDSAuthResponse.serverTransId)
                        acsRefNumber = cardStatus.threeDSAuthResponse.acsReferenceNumber
                        acsSignedContent = cardStatus.threeDSAuthResponse.acsSignedContent
                        acsTransactionID = cardStatus.threeDSAuthResponse.acsTransId
                    },
                    value.challengeStatusReceiver,
                    10
                )
            }
            is CardPaymentState.Completed -> {
                InternetActionManager.getInstance().hideProgressDialog()
                fragment.startIxtabexFlightFragment(
                    ConfirmationFragment().apply { arguments = value.bundle },
                    value.addToBackStack
                )
            }
        }
    }
}
