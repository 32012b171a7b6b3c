/*
 * Exposes bag-update endpoints of the legacy interface in three styles: an RxJava Single for
 * selected bags, a suspend function returning the body as text, and a listener-based sports-bag
 * update routed through callEndPoint. Each method creates a fresh endpoint proxy from
 * getRetrofit() instead of sharing one.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.UpdateBagRequest
import com.ixtabex.network.model.bags.Datum
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.utils.LogUtils
import io.reactivex.Single
import okhttp3.ResponseBody

class BagService : IxtaBexRestService() {
    fun updateSelectedBagsAsync(request: UpdateBagRequest): Single<ResponseBody> {
        return getRetrofit().create(IxtabexServiceEndpoints::class.java).updateSelectedBagsAsync(
            request
        )
    }

    suspend fun updateSelectedBagsSuspended(request: UpdateBagRequest): String {
        val api = getRetrofit().create(IxtabexServiceEndpoints::class.java)
        // string() reads the whole body into memory and consumes it, so the body cannot be read a
        // second time.
        return api.updateSelectedBagsSuspended(request).string()
    }

    fun updateSportsBags(
        request: UpdateBagRequest,
        listener: IxtaBexResponseListener<Datum?>
    ) {
        try {
            callEndPoint(
                getRetrofit().create(IxtabexServiceEndpoints::class.java).updateSportsBags(request),
                listener,
                false,
                nullableType(Datum::class.java)
            )
        } catch (e: Exception) {
            LogUtils.e(
                "Network-Layer: Error calling getFlightInfo: " + ErrorReporter.logAndGetMessage(
                    e
                )
            )
            listener.onFailure(null, ServiceError(-1, e.message))
        }
    }
}
