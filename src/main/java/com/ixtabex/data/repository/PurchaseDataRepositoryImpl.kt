/*
 * Forwards the purchase data request to the payment API and returns the unparsed OkHttp body for
 * the caller to read and close.
 */
package com.ixtabex.data.repository

import com.ixtabex.data.remote.api.PaymentApiService
import com.ixtabex.module.purchase.domain.PurchaseDataRepository
import javax.inject.Inject
import okhttp3.ResponseBody

class PurchaseDataRepositoryImpl @Inject constructor(
    private val paymentApiService: PaymentApiService
) : PurchaseDataRepository {
    override suspend fun getPurchaseData(): ResponseBody =
        paymentApiService.getPurchaseData()
}
