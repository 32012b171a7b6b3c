/*
 * Runs 3-D Secure authentication for a card payment and turns the result into a
 * ProcessCardPaymentStatus for the caller to act on. The repository returns a transaction plus its
 * authentication data. When a challenge is required, the result is Challenge, which carries the
 * still-open transaction. Any other outcome, including a failure, yields Completed with the same
 * purchase request, tokens and ids.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.core.presenter.BasePaymentPresenter
import com.ixtabex.network.model.tokenex.TokenizeResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProcessCardPaymentUseCase @Inject constructor(
    private val threeDSRepository: ThreeDSRepository,
    private val crashlytics: FirebaseCrashlytics
) {
    suspend operator fun invoke(
        paymentDataProvider: BasePaymentPresenter.PaymentRequestCardData,
        paymentId: String,
        messageVersion: String,
        tokenizeResponse: TokenizeResponse,
        paymentToken: String,
        aviosPaymentId: String
    ): ProcessCardPaymentStatus? =
        try {
            val (transaction, data) = threeDSRepository.authenticate(
                paymentDataProvider.pan, paymentId, messageVersion
            )
            if (data.challengeRequired) {
                // The transaction is not closed on this path; it travels inside Challenge to
                // whoever handles the challenge step.
                ProcessCardPaymentStatus.Challenge(
                    transaction,
                    data,
                    paymentDataProvider.purchaseRequest,
                    paymentToken,
                    tokenizeResponse.token,
                    paymentId,
                    aviosPaymentId
                )
            } else {
                // No challenge follows, so the transaction is closed here before completion is
                // reported.
                transaction.close()
                ProcessCardPaymentStatus.Completed(
                    paymentDataProvider.purchaseRequest, paymentToken, tokenizeResponse.token,
                    paymentId, aviosPaymentId
                )
            }
        } catch (e: Exception) {
            // Authentication failures are recorded, and the payment still goes on as Completed
            // without a challenge.
            crashlytics.recordException(e)
            ProcessCardPaymentStatus.Completed(
                paymentDataProvider.purchaseRequest, paymentToken,
                tokenizeResponse.token, paymentId, aviosPaymentId
            )
        }
}
