/*
 * Fetches the payment types from the reference-data service. Returning Response lets callers check
 * the status and handle a null body.
 */
package com.ixtabex.data.remote.api

import com.ixtabex.network.model.purchase.PaymentOption

import retrofit2.Response
import retrofit2.http.GET

interface ReferenceDataApiService {
    @GET("/mobile/reference-data/v1/refdata/paymenttypes")
    suspend fun getPaymentsTypes(): Response<List<PaymentOption>>
}
