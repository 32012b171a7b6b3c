/*
 * Sends each stage and failure of a 3-D Secure challenge to the analytics tracker by implementing
 * TokenizedPaymentHelper's challenge-flow callbacks. Every event is tagged with the screen name
 * given at construction. Cancel, timeout and start go out as payment messages, completion as a
 * payment status carrying the transaction status, and SDK errors as payment errors with their
 * text. No state is kept, so the callbacks' order does not matter.
 */
package com.ixtabex.threeds.utils

import com.ixtabex.core.utils.analytics.AnalyticsEvents
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.ComponentMessageEvent
import com.ixtabex.core.utils.analytics.ErrorMessageEvent
import com.ixtabex.core.utils.analytics.MessageEvent
import com.ixtabex.core.utils.analytics.ThreeDSFailedAuthenticationEvent
import com.ixtabex.core.utils.analytics.TransactionStatusEvent
import com.ixtabex.threeds.TokenizedPaymentHelper
import com.albedor.threeds.sdk.api.transaction.challenge.events.CompletionEvent
import com.albedor.threeds.sdk.api.transaction.challenge.events.ProtocolErrorEvent
import com.albedor.threeds.sdk.api.transaction.challenge.events.RuntimeErrorEvent

class ChallengeAnalyticsListener(
    private val analytics: AnalyticsTracker,
    private val screenName: String
) : TokenizedPaymentHelper.ChallengeFlowListener {

    override fun onCancelled() {
        analytics.trackEvent(AnalyticsEvents.THREE_DS_PAYMENT_MESSAGE, MessageEvent("Challenge cancelled", screenName))
    }

    override fun onTimedOut() {
        analytics.trackEvent(AnalyticsEvents.THREE_DS_PAYMENT_MESSAGE, MessageEvent("Challenge timedout", screenName))
    }

    override fun onCompleted(completionEvent: CompletionEvent) {
        analytics.trackEvent(AnalyticsEvents.THREE_DS_PAYMENT_STATUS, TransactionStatusEvent("Challenge completed", screenName, completionEvent.transactionStatus))
    }

    override fun onChallengeStarted() {
        analytics.trackEvent(AnalyticsEvents.THREE_DS_PAYMENT_MESSAGE, MessageEvent("Challenge start", screenName))
    }

    /**
     * This is not a listener callback, so callers must invoke it directly; it logs to the general
     * messages tracker with the component as the source.
     */
    fun logComponentMessage(message: String, component: ComponentMessageEvent.ComponentType) {
        analytics.trackEvent(AnalyticsEvents.MESSAGES_TRACKER_MESSAGE, ThreeDSFailedAuthenticationEvent(message, screenName, component))
    }

    override fun protocolError(protocolErrorEvent: ProtocolErrorEvent) {
        // Only the error description is taken from the protocol error's message.
        analytics.trackEvent(AnalyticsEvents.THREE_DS_PAYMENT_ERROR, ErrorMessageEvent("Challenge protocolError", screenName, protocolErrorEvent.errorMessage.errorDescription))
    }

    override fun runtimeError(runtimeErrorEvent: RuntimeErrorEvent) {
        // Runtime errors supply their message text directly as the error detail.
        analytics.trackEvent(AnalyticsEvents.THREE_DS_PAYMENT_ERROR, ErrorMessageEvent("Challenge runtimeError", screenName, runtimeErrorEvent.errorMessage))
    }

}
