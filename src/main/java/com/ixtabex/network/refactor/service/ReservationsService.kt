package com.ixtabex.network.refactor.service

import com.ixtabex.ApiGateway
import com.ixtabex.core.utils.CacheHelper
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.network.model.ReservationFull
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import app.cache.convert.ReservationTripMapper
import io.reactivex.SingleEmitter
import okhttp3.Interceptor

class ReservationsService : IxtaBexRestService() {
    /**
     * Adds customHeaders on top of the base headers; on a name clash the custom value wins because
     * putAll runs last.
     */
    override fun getHeaders(chain: Interceptor.Chain, gateway: ApiGateway): Map<String, String> {
        val map = super.getHeaders(chain, gateway).toMutableMap()
        map.putAll(customHeaders)
        return map
    }

    /**
     * Never filled in this class, so getHeaders currently adds nothing beyond the base set.
     */
    private var customHeaders = HashMap<String, String>()

    /**
     * Retrieves the reservation and passes it to the emitter, optionally saving it to the cache
     *
     * @param pnrRef
     * @param surname
     */
    fun retrieveReservation(
        pnrRef: String,
        surname: String,
        extended: Boolean,
        saveToCache: Boolean,
        emitter: SingleEmitter<ReservationFull>,
    ) {
        callEndPoint(
            apiHelper.retrieveReservation(pnrRef, surname, extended.toInt()),
            object : IxtaBexResponseListener<ReservationFull> {
                override fun onSuccess(data: ReservationFull?) {
                    // The cache write happens before the emitter is notified, and runs even when
                    // data is null.
                    if (saveToCache) {
                        CacheHelper.getInstance()
                            .saveTrip(ReservationTripMapper().convert(data), true)
                    }
                    // A null body fails the Single with a bare Throwable, since a Single cannot
                    // emit null.
                    data?.let { emitter.onSuccess(it) } ?: emitter.onError(Throwable())
                }

                override fun onFailure(rawData: ReservationFull?, error: ServiceError) {
                    // The server's own error is discarded and replaced with fixed code 1000.
                    emitter.tryOnError(ServiceErrorException(ServiceError(1000, "Incorrect server response.")))
                }
            },
            true, ReservationFull::class.java
        )
    }

    /**
     * Member extension, visible only inside this class.
     */
    fun Boolean.toInt() = if (this) {
        1
    } else {
        0
    }

}
