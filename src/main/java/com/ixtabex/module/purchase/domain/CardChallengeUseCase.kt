/*
 * Drives a card payment's 3-D Secure challenge. invoke stores the challenge data as an Initial
 * state. The SDK then reports the outcome through the ChallengeStatusReceiver callbacks, and each
 * outcome becomes a ChallengeLoading, ChallengeSuccessful, ChallengeFailed or None state on
 * challengeState. Every callback reads and replaces this one shared state, and acts only while it
 * is Initial. invoke must run before any callback, because the callbacks use the analytics
 * listener that invoke sets.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.threeds.utils.ChallengeAnalyticsListener
import com.albedor.threeds.sdk.api.transaction.challenge.ChallengeStatusReceiver
import com.albedor.threeds.sdk.api.transaction.challenge.events.CompletionEvent
import com.albedor.threeds.sdk.api.transaction.challenge.events.ProtocolErrorEvent
import com.albedor.threeds.sdk.api.transaction.challenge.events.RuntimeErrorEvent
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CardChallengeUseCase @Inject constructor(private val threeDSRepository: ThreeDSRepository, private val coroutineScope: CoroutineScope) :
    ChallengeStatusReceiver {

    private val _challengeState: MutableStateFlow<CardChallengeState> = MutableStateFlow(
        CardChallengeState.None)
    /**
     * Read-only view for observers; only this class writes _challengeState.
     */
    val challengeState = _challengeState.asStateFlow()

    /**
     * Set by invoke; a callback that runs before invoke throws
     * UninitializedPropertyAccessException here.
     */
    private lateinit var threeDSAnalytics: ChallengeAnalyticsListener
    operator fun invoke(
        bookFlight: BookFlight,
        challengeProcessCardPaymentStatus: ProcessCardPaymentStatus.Challenge,
        threeDSAnalytics: ChallengeAnalyticsListener,
    ) {
        // Writing a fresh Initial state re-arms the callbacks, even after an earlier challenge has
        // left Initial.
        this.threeDSAnalytics = threeDSAnalytics

        _challengeState.value = CardChallengeState.Initial(
            bookFlight,
            challengeProcessCardPaymentStatus.transaction,
            challengeProcessCardPaymentStatus.threeDSAuthResponse,
            challengeProcessCardPaymentStatus.purchaseRequest,
            challengeProcessCardPaymentStatus.paymentToken,
            challengeProcessCardPaymentStatus.tokenizationToken,
            challengeProcessCardPaymentStatus.paymentId,
            challengeProcessCardPaymentStatus.aviosPaymentId,
        )
    }

    /**
     * A normal SDK completion forwards the SDK's transactionStatus together with "Y", while the
     * protocol error, runtime error and timeout callbacks below send "N" for both values.
     */
    override fun completed(completionEvent: CompletionEvent) {
        Objects.toString(completionEvent)
        threeDSAnalytics.onCompleted(completionEvent)
        (_challengeState.value as? CardChallengeState.Initial)?.let { currentCardChallengeState ->
            executeThreeDsCompletion(currentCardChallengeState, completionEvent.transactionStatus, "Y")
        }
    }

    /**
     * Cancelling skips the repository call: the transaction is closed and the state drops straight
     * to None.
     */
    override fun cancelled() {
        threeDSAnalytics.onCancelled()
        (_challengeState.value as? CardChallengeState.Initial)?.let { currentCardChallengeState ->
            currentCardChallengeState.transaction?.close()
        }
        // This is set unconditionally, so a cancel also clears a Loading, Successful or Failed
        // state.
        _challengeState.value = CardChallengeState.None
    }

    override fun protocolError(protocolErrorEvent: ProtocolErrorEvent) {
        Objects.toString(protocolErrorEvent)
        threeDSAnalytics.protocolError(protocolErrorEvent)
        (_challengeState.value as? CardChallengeState.Initial)?.let { currentCardChallengeState ->
            executeThreeDsCompletion(currentCardChallengeState, "N", "N")
        }
    }

    override fun runtimeError(runtimeErrorEvent: RuntimeErrorEvent) {
        Objects.toString(runtimeErrorEvent)
        threeDSAnalytics.runtimeError(runtimeErrorEvent)
        (_challengeState.value as? CardChallengeState.Initial)?.let { currentCardChallengeState ->
            executeThreeDsCompletion(currentCardChallengeState, "N", "N")
        }
    }

    override fun timedout() {
        threeDSAnalytics.onTimedOut()
        (_challengeState.value as? CardChallengeState.Initial)?.let { currentCardChallengeState ->
            executeThreeDsCompletion(currentCardChallengeState, "N", "N")
        }
    }

    /**
     * Closes the SDK transaction, then posts the result to the repository in the injected scope.
     * The state moves to ChallengeLoading synchronously, before the launch, so a second callback
     * arriving meanwhile finds no Initial state and is ignored.
     */
    private fun executeThreeDsCompletion(
        initial: CardChallengeState.Initial,
        transactionStatus: String,
        challengeCompletionId: String,
    ) {
        initial.transaction.close()
        _challengeState.value = CardChallengeState.ChallengeLoading
        coroutineScope.launch {
            try {
                threeDSRepository.completeThreeDs(initial.threeDSAuthResponse.notificationUrlJwt,
                    initial.threeDSAuthResponse.encodedCReq,
                    transactionStatus,
                    challengeCompletionId)
                // The payment id is taken from the auth response, not from the Initial state's own
                // paymentId.
                _challengeState.value = CardChallengeState.ChallengeSuccessful(
                    initial.bookFlight,
                    initial.purchaseRequest,
                    initial.paymentToken,
                    initial.tokenizationToken,
                    initial.threeDSAuthResponse.paymentId,
                    initial.aviosPaymentId,
                )
            } catch (exception: Exception) {
                // Any exception from the repository call ends the flow in ChallengeFailed, which
                // carries that exception.
                _challengeState.value = CardChallengeState.ChallengeFailed(exception)
            }
        }
    }
}
