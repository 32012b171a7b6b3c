/*
 * Wraps three Retrofit calls on PayApi: fetching a cashback offer, creating an experience
 * enrollment and submitting customer details. Each public method reads the merchant public key
 * from ZallaDexEntry, enqueues the call and stores it in its own field. A ResponseCallback
 * receives a mapper from response DTO to result, an adapter that forwards that result, and an
 * error handler. cancelPendingRequests uses the stored fields to cancel and forget all three
 * calls.
 */
package com.brivabex.zalladex.data.repository

import revolut.pay.checkout.CustomerDetails
import com.brivabex.zalladex.api.CashbackState
import com.brivabex.zalladex.api.Currency
import com.brivabex.zalladex.api.EnrollmentStatus
import com.brivabex.zalladex.data.CashbackOfferResponseDto
import com.brivabex.zalladex.data.ExperienceEnrollmentRequestDto
import com.brivabex.zalladex.data.ExperienceEnrollmentResponseDto
import com.brivabex.zalladex.data.PayApi
import com.brivabex.zalladex.data.ResponseCallback
import com.brivabex.zalladex.data.toCashbackState
import com.brivabex.zalladex.data.toEnrollmentVariant
import zalladex.mapper.toDataModel
import retrofit2.Call
import app.zalladex.ZallaDexEntry

internal class CashbackRepository(private val zallaDexService: PayApi) {

    companion object {
        /**
         * Fixed client identifier sent in every enrollment request body.
         */
        const val CLIENT_ID = "055ad383-bc36-4aed-a3cf-7839dd870b87"
    }

    /**
     * Each field holds the most recently enqueued call of its kind so it can be cancelled; a later
     * fetch of the same kind replaces the reference.
     */
    private var cashbackCall: Call<CashbackOfferResponseDto>? = null
    private var enrollmentCall: Call<ExperienceEnrollmentResponseDto>? = null
    private var customerDetailsCall: Call<Unit>? = null

    /**
     * A null response body maps to a null state, which CashbackStateCallback then turns into an
     * error.
     */
    private object CashbackStateMapper : Function1<CashbackOfferResponseDto?, CashbackState?> {
        override fun invoke(dto: CashbackOfferResponseDto?): CashbackState? {
            return dto?.toCashbackState()
        }
    }


    private class CashbackStateCallback(
        private val onSuccess: (CashbackState) -> Unit,
        private val onError: (Throwable) -> Unit
    ) {
        /**
         * A non-null state goes to onSuccess; null reaches onError as an IllegalStateException, so
         * callers never receive a null state.
         */
        fun accept(state: CashbackState?) {
            if (state != null) onSuccess(state) else onError(IllegalStateException("Cashback state cannot be null"))
        }
    }

    private object EnrollmentStateMapper : Function1<ExperienceEnrollmentResponseDto?, EnrollmentStatus> {
        /**
         * A missing body falls back to NOT_ENROLLED instead of an error, so onSuccess still fires.
         */
        override fun invoke(dto: ExperienceEnrollmentResponseDto?): EnrollmentStatus = dto?.toEnrollmentVariant() ?: EnrollmentStatus.NOT_ENROLLED
    }

    private class EnrollmentStateCallback(
        private val onSuccess: (EnrollmentStatus) -> Unit
    ) {
        fun accept(state: EnrollmentStatus) = onSuccess(state)
    }

    /**
     * Ignores the body, because submitting details only needs to signal completion.
     */
    private object NoOpUnitCallback : Function1<Unit?, Unit> {
        override fun invoke(unit: Unit?) {}
    }

    private class SuccessCallback(
        private val onSuccess: () -> Unit
    ) {
        fun accept(unit: Unit) = onSuccess()
    }

    private class ErrorCallback(
        private val onError: (Throwable) -> Unit
    ) {
        fun accept(error: Throwable) = onError(error)
    }

    /**
     * Sends the key, or an empty string when none is set, with the currency's toString value;
     * failures go straight to onError, and null bodies reach it through CashbackStateCallback.
     */
    fun fetchCashbackState(currency: Currency, onSuccess: (CashbackState) -> Unit, onError: (Throwable) -> Unit) {
        val publicKey = ZallaDexEntry.merchantPublicKey ?: ""

        cashbackCall = zallaDexService.getCashbackOffer(
            publicKey,
            currency.toString()
        ).also { call ->
            call?.enqueue(
                ResponseCallback(
                    CashbackStateMapper,
                    CashbackStateCallback(onSuccess, onError)::accept,
                    onError
                )
            )
        }
    }

    /**
     * Posts CLIENT_ID and the transaction id as the enrollment request; the result arrives as an
     * EnrollmentStatus through onSuccess, and failures arrive through onError.
     */
    fun fetchTransactionState(transactionId: String, onSuccess: (EnrollmentStatus) -> Unit, onError: (Throwable) -> Unit) {
        val authKey = ZallaDexEntry.merchantPublicKey ?: ""

        enrollmentCall = zallaDexService.createExperienceEnrollment(
            authKey,
            ExperienceEnrollmentRequestDto(CLIENT_ID, transactionId)
        ).also { call ->
            call?.enqueue(
                ResponseCallback(
                    EnrollmentStateMapper,
                    EnrollmentStateCallback(onSuccess)::accept,
                    onError
                )
            )
        }
    }

    fun submitCustomerDetails(customerDetails: CustomerDetails, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        // Unlike the other two requests, this one sends the key with a Bearer prefix; key "pk"
        // gives "Bearer pk".
        val auth = "Bearer ${ZallaDexEntry.merchantPublicKey.orEmpty()}"

        customerDetailsCall = zallaDexService.createCashback(auth, customerDetails.toDataModel()).also { call ->
            call?.enqueue(
                ResponseCallback(
                    NoOpUnitCallback,
                    SuccessCallback(onSuccess)::accept,
                    ErrorCallback(onError)::accept
                )
            )
        }
    }

    /**
     * Cancels every stored call and then clears the references; fields that are already null are
     * skipped, so repeated calls do nothing further.
     */
    fun cancelPendingRequests() {
        cashbackCall?.cancel()
        customerDetailsCall?.cancel()
        enrollmentCall?.cancel()
        cashbackCall = null
        customerDetailsCall = null
        enrollmentCall = null
    }

}
