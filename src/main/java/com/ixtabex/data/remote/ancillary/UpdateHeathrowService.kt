package com.ixtabex.data.remote.ancillary

import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.network.base.ServiceCall
import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.travelextra.HeathrowExpressRequestData
import com.ixtabex.network.model.travelextra.TravelExtraResponse
import com.ixtabex.network.model.travelextra.UpdateHeathrowExpressRequest
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints

/**
 * Adds or changes the Heathrow Express tickets of the booking being made: through the API gateway
 * when the make flow runs there, else by running the adapter request of the screen.
 */
class UpdateHeathrowService : IxtaBexRestService() {

    private val ixtabexServiceEndpoints: IxtabexServiceEndpoints = getRetrofit().create(IxtabexServiceEndpoints::class.java)

    fun execute(
        request: UpdateHeathrowExpressRequest,
        executor: ServiceCall<TravelExtraResponse>,
        callback: ServiceLoadListener<TravelExtraResponse>
    ) {
        if (getHolder().isMakeAvailable) {
            val data = HeathrowExpressRequestData(request.selectedHexCode, request.selectedHexId,
                    request.noOfChild, request.noOfAdult, request.action)
            callEndPoint(ixtabexServiceEndpoints.updateHex(data), object : IxtaBexResponseListener<TravelExtraResponse> {
                override fun onSuccess(response: TravelExtraResponse?) {
                    callback.onLoadDataFinish(response)
                }

                override fun onFailure(response: TravelExtraResponse?, error: ServiceError) {
                    callback.onErrorLoad(error)
                }
            }, true, TravelExtraResponse::class.java)
        } else {
            InternetActionManager.getInstance().executeWithListener(executor, callback)
        }
    }
}
