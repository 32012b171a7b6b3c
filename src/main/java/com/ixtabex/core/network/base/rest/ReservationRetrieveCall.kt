/*
 * Wraps a reservation retrieval call with an in-memory LRU cache keyed by PNR and surname, and can
 * also persist successful results as trips. enqueue answers from the cache when a non-ephemeral
 * entry exists. Otherwise it shows progress if asked and sends the call with a
 * ReservationCallback, which caches, persists and notifies the listener. Ephemeral calls still
 * pass through cacheResult, but they never read a cache entry or keep one.
 */
package com.ixtabex.core.network.base.rest

import android.content.Context
import android.util.LruCache
import com.ixtabex.IxtaBexApplication
import com.ixtabex.core.network.base.CallWrapper
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.core.utils.CacheHelper
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.ReservationFull
import app.cache.convert.ReservationTripMapper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ReservationRetrieveCall(
    val call: Call<ReservationFull>,
    val context: Context,
    val persistToCache: Boolean,
    val pnrRef: String,
    val surname: String,
    val ephemeral: Boolean = false
) : CallWrapper<ReservationFull>(call) {
    private var extraCacheKeys: List<String>? = null
    private val cache: LruCache<String, Any> = IxtaBexApplication.getCache()

    private class ReservationCallback(
        private val showProgress: Boolean,
        private val retrieveCall: ReservationRetrieveCall,
        private val listener: ServiceLoadListener<in ReservationFull>?
    ):Callback<ReservationFull>{
        // Any non-2xx response, or a 2xx response with a null body, is reported as ServiceError -1
        // with the response text. Progress is closed first, and only if enqueue opened it.
        override fun onResponse(
            call: Call<ReservationFull>,
            response: Response<ReservationFull>
        ) {
            if (showProgress) {
                InternetActionManager.getInstance().onRequestFinished()
            }
            val data = response.body()
            if (response.isSuccessful && data != null) {
                retrieveCall.cacheResult(data)
                if (retrieveCall.persistToCache) {
                    retrieveCall.persist(data)
                }
                listener?.onLoadDataFinish(data)
                return
            }

            val error = ServiceError(-1, "Empty response: $response")
            listener?.onErrorLoad(error)
        }

        override fun onFailure(call: Call<ReservationFull>, t: Throwable) {
            if (showProgress) {
                InternetActionManager.getInstance().onRequestFinished()
            }
            listener?.onErrorLoad(ServiceError(-1, t.message))

        }

    }


    override fun enqueue(
        showProgress: Boolean,
        listener: ServiceLoadListener<in ReservationFull>?
    ) {
        // A cache hit calls the listener synchronously on the caller's thread with no progress
        // dialog, and with a null listener nothing happens at all.
        if (isCached()) {
            if (listener != null) {
                val data = cache[getCacheKey()] as ReservationFull
                listener.onLoadDataFinish(data)
            }
        } else {
            if (showProgress)
                InternetActionManager.getInstance().showProgressDialog()

            call.enqueue(
                ReservationCallback(showProgress,this,listener)
            )
        }

    }

    fun cacheResult(data: ReservationFull) {
        cache.put(getCacheKey(), data)
        // Ephemeral results are dropped from the cache right after being stored
        if (ephemeral) {
            cache.remove(getCacheKey())
            extraCacheKeys?.forEach { cache.remove(it) }
        }
    }

    /**
     * Runs only when persistToCache is set, after the in-memory cache has been updated.
     */
    fun persist(data: ReservationFull) {
        val trips = ReservationTripMapper().convert(data)
        CacheHelper.getInstance().saveTrip(trips, true)
    }

    fun isCached(): Boolean {
        // Ephemeral entries report false even if present, so those calls always go to the network.
        return cache[getCacheKey()] != null && !ephemeral
    }

    /**
     * Plain concatenation: for example, pnrRef P1 and surname S1 give the key
     * P1S1.reservationRetrieve.
     */
    fun getCacheKey(): String = (pnrRef + surname + ".reservationRetrieve")
}
