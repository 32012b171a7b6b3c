/*
 * Sends car-parking and car-hire updates through one endpoint proxy created at construction. The
 * parking request carries the correlation id from CrossServicesAuthStorage and the cookie string
 * from CookieStorage, read at the moment the call is built, and goes through callEndPoint with
 * named arguments including showProgressDialog. The two car-hire methods suspend and return
 * whatever the endpoint returns.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.AddCarParkingRequest
import com.ixtabex.network.model.UpdateCarHireRequest
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.utils.CookieStorage
import com.ixtabex.network.utils.CrossServicesAuthStorage
import com.ixtabex.network.utils.LogUtils

class CarService : IxtaBexRestService() {
    private val api = getRetrofit().create(IxtabexServiceEndpoints::class.java)

    fun addCarParking(request: AddCarParkingRequest, listener: IxtaBexResponseListener<String?>) {
        try {
            // Exceptions from reading the stored values or building and dispatching the call are
            // logged and reported to the listener with code -1.
            callEndPoint(
                call = api.addCarParking(
                    CrossServicesAuthStorage.correlationId,
                    CookieStorage.getCookiesString(),
                    request
                ),
                callback = listener,
                needToken = false,
                responseType = nullableType(String::class.java),
                showProgressDialog = true
            )
        } catch (e: Exception) {
            LogUtils.e(
                "Network-Layer: Error calling getFlightInfoToday: " + ErrorReporter.logAndGetMessage(
                    e
                )
            )
            listener.onFailure(null, ServiceError(-1, e.message))
        }
    }

    suspend fun carHireSelectedBean(request: UpdateCarHireRequest) =
        api.carHireSelectedBean(request)

    suspend fun updateCarHireDates(request: UpdateCarHireRequest) =
        api.updateCarHireDates(request)
}
