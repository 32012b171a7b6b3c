/*
 * Requests the seat map for a booking and passes the decoded SeatMapResponseJSON to a
 * ServiceLoadListener. invoke enqueues one asynchronous call each time it runs. A successful
 * status with a non-null body goes to onLoadDataFinish, while an error status, an empty body or a
 * transport failure goes to onErrorLoad with code -1.
 */
package com.ixtabex.network.base.usecases

import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.BookingInfo
import com.ixtabex.network.model.airplane.SeatMapResponseJSON
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SeatMapUseCase : IxtaBexRestService() {

    private val ixtabexServiceEndpoints: IxtabexServiceEndpoints

    init {
        ixtabexServiceEndpoints = getRetrofit().create(IxtabexServiceEndpoints::class.java)
    }

    operator fun invoke(
        bookingInfo: BookingInfo,
        serviceView: ServiceLoadListener<SeatMapResponseJSON?>
    ) {
        ixtabexServiceEndpoints.retrieveSeatMap(bookingInfo)
            .enqueue(object : Callback<SeatMapResponseJSON?> {
                override fun onResponse(
                    call: Call<SeatMapResponseJSON?>,
                    response: Response<SeatMapResponseJSON?>
                ) {
                    val data = response.body()
                    // isSuccessful covers only 2xx codes, and a 2xx reply whose body decoded to
                    // null still counts as an error.
                    if (response.isSuccessful && data != null) {
                        serviceView.onLoadDataFinish(data)
                    } else {
                        serviceView.onErrorLoad(ServiceError(-1, "Response is empty: $response"))
                    }
                }

                override fun onFailure(
                    call: Call<SeatMapResponseJSON?>,
                    t: Throwable
                ) {
                    serviceView.onErrorLoad(ServiceError(-1, t.message))
                }
            })
    }
}
