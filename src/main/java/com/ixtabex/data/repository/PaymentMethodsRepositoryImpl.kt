/*
 * Supplies lists of payment options from three sources: a bundled JSON asset, a reference-data
 * endpoint for check-in, and payment endpoints chosen by request type. A remote result with no
 * usable list raises an exception instead of an empty list, so callers get either data or a
 * failure.
 */
package com.ixtabex.data.repository

import android.content.Context
import com.ixtabex.core.utils.readAssetText
import com.ixtabex.data.remote.api.PaymentApiService
import com.ixtabex.data.remote.api.ReferenceDataApiService
import com.ixtabex.module.purchase.domain.PaymentMethodsRepository
import com.ixtabex.network.base.PaymentRequestType
import com.ixtabex.network.model.purchase.PaymentOption
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

private const val CARDS_JSON = "cards.json"

class PaymentMethodsRepositoryImpl(
    private val paymentApiService: PaymentApiService,
    private val referenceDataApiService: ReferenceDataApiService,
    private val gson: Gson,
    private val context: Context
) : PaymentMethodsRepository {

    /**
     * Gson needs this captured generic type, since a plain class literal loses the List element
     * type to erasure.
     */
    private val listPaymentOptionType: Type = object : TypeToken<List<PaymentOption>>() {}.type

    /**
     * The asset is read and parsed again on every call; nothing is cached.
     */
    override suspend fun defaultPaymentOptions(): List<PaymentOption> =
        gson.fromJson(context.readAssetText(CARDS_JSON), listPaymentOptionType)

    /**
     * A null body raises IllegalStateException through error().
     */
    override suspend fun getCheckInPaymentMethods(): List<PaymentOption> =
        referenceDataApiService.getPaymentsTypes().body() ?: error("payment options were not retrieved correctly")

    override suspend fun getPaymentMethods(code: String, paymentRequestType: PaymentRequestType): List<PaymentOption> {
        // Created before the branch so both cases throw the same message.
        val notFetchedError = IllegalStateException("Payment methods were not fetched correctly")
        return when (paymentRequestType) {
            // Only the first group's options are used; an empty group list or a null inner list
            // throws notFetchedError.
            PaymentRequestType.ApplicablePaymentMethods -> paymentApiService.getApplicablePaymentCards(code)
                .paymentOptions.firstOrNull()
                ?.paymentOptions
                ?: throw notFetchedError

            PaymentRequestType.PaymentMethods -> paymentApiService.getPaymentMethods()
                .paymentOptions.firstOrNull()
                ?.paymentOptions
                ?: throw notFetchedError
        }
    }
}
