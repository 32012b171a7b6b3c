/*
 * A single suspending call turns a DCCRatesRequest into a DccRatesResponse.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.network.model.DCCRatesRequest
import com.ixtabex.network.requests.DccRatesResponse

interface DccRatesRepository {
    suspend fun getPhubDccRates(dccRequest: DCCRatesRequest): DccRatesResponse
}
