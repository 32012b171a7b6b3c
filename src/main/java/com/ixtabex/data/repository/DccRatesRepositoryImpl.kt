/*
 * Fetches DCC rates by passing the request straight to PaymentApiService, with no caching or
 * mapping.
 */
package com.ixtabex.data.repository

import com.ixtabex.data.remote.api.PaymentApiService
import com.ixtabex.module.purchase.domain.DccRatesRepository
import com.ixtabex.network.model.DCCRatesRequest
import com.ixtabex.network.requests.DccRatesResponse

import javax.inject.Inject

class DccRatesRepositoryImpl @Inject constructor(
    private val paymentApiService: PaymentApiService
) : DccRatesRepository {
    /**
     * Exceptions from the API call propagate to the caller.
     */
    override suspend fun getPhubDccRates(dccRequest: DCCRatesRequest): DccRatesResponse {
        return paymentApiService.getDccRates(dccRequest)
    }
}
