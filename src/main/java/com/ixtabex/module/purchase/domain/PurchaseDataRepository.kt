/*
 * Declares a suspending fetch of purchase data as a raw, unparsed OkHttp ResponseBody.
 */
package com.ixtabex.module.purchase.domain

import okhttp3.ResponseBody

interface PurchaseDataRepository {
    suspend fun getPurchaseData(): ResponseBody
}
