/*
 * Sends a SelectAviosRequest and reports the first entry of the reply's aviosData list to an
 * AviosCouponServiceView. isResponseSuccessful decides between the two outcomes, so the data path
 * runs only when the status is 2xx and the list is present and non-empty. Everything else,
 * including transport failures, reaches onErrorLoad with code -1.
 */
package com.ixtabex.network.base.usecases

import com.ixtabex.core.model.avios.SelectAviosResponse
import com.ixtabex.network.base.SelectAviosRequest
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.util.AviosCouponServiceView
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectAviosUseCase: IxtaBexRestService() {

    private val ixtabexServiceEndpoints: IxtabexServiceEndpoints

    init {
        ixtabexServiceEndpoints = getRetrofit().create(IxtabexServiceEndpoints::class.java)
    }

    operator fun invoke(
        selectAviosRequest: SelectAviosRequest,
        aviosCuponServiceView: AviosCouponServiceView
    ) {
        ixtabexServiceEndpoints.selectAviosCupon(selectAviosRequest)
            .enqueue(object : Callback<SelectAviosResponse> {
                override fun onResponse(
                    call: Call<SelectAviosResponse>,
                    response: Response<SelectAviosResponse>
                ) {
                    val aviosResponse = response.body()
                    if (isResponseSuccessful(response)) {
                        // The !! and the index 0 rely on isResponseSuccessful having confirmed a
                        // non-null body with at least one element; later entries are not passed
                        // on.
                        aviosCuponServiceView.onLoadDataFinish(aviosResponse!!.aviosData[0])
                    } else {
                        aviosCuponServiceView.onErrorLoad(
                            ServiceError(
                                -1,
                                "Response is empty: $response"
                            )
                        )
                    }
                }

                override fun onFailure(
                    call: Call<SelectAviosResponse?>,
                    t: Throwable
                ) {
                    aviosCuponServiceView.onErrorLoad(ServiceError(-1, t.message))
                }
            })
    }

    /**
     * The compiler flags the aviosData null test as senseless for its declared type, and the
     * annotation silences that warning while the test stays in place; a 2xx body with an empty
     * list returns false.
     */
    @Suppress("SENSELESS_COMPARISON")
    fun isResponseSuccessful(response: Response<SelectAviosResponse>): Boolean {
        val aviosResponse = response.body()
        return response.isSuccessful && response.body() != null && aviosResponse?.aviosData != null && aviosResponse.aviosData.isNotEmpty()
    }
}
