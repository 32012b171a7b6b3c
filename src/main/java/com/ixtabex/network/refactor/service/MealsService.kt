/*
 * Wraps the meal endpoints and reports every result through the listener passed in. Fetching meals
 * uses a hand-written Retrofit callback that unwraps the meals field from the response body.
 * Adding, updating and deleting meals are handed to the shared callEndPoint helper with a String
 * result type. One endpoint proxy, created when the service is constructed, serves every call.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.travelextra.CodeList
import com.ixtabex.network.model.travelextra.Meals
import com.ixtabex.network.model.travelextra.MealsResponse
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.utils.LogUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MealsService : IxtaBexRestService() {

    /**
     * Evaluated once, when the service is constructed, so getRetrofit must already work at that
     * point.
     */
    private val api: IxtabexServiceEndpoints = getRetrofit().create(IxtabexServiceEndpoints::class.java)

    fun getMeals(listener: IxtaBexResponseListener<Meals>) {
        api.getMeals().enqueue(object : Callback<MealsResponse> {
            override fun onResponse(call: Call<MealsResponse>, response: Response<MealsResponse>) {
                // Retrofit calls onResponse for any HTTP status, so a 4xx/5xx reply is passed
                // to the listener as a failure.
                if (!response.isSuccessful) {
                    listener.onFailure(null, ServiceError())
                    return
                }
                // A successful reply with no body or no meals still counts as success and hands
                // null to the listener.
                listener.onSuccess(response.body()?.meals)
            }

            // Network and conversion errors arrive here; the throwable is logged, and the listener
            // gets the same empty ServiceError as an HTTP failure, with no raw data.
            override fun onFailure(call: Call<MealsResponse>, t: Throwable) {
                LogUtils.e(t)
                listener.onFailure(null, ServiceError())
            }
        })
    }

    fun addMeals(codeList: CodeList, listener: IxtaBexResponseListener<String>) {
        callEndPoint(api.addMeals(codeList), listener, true, String::class.java)
    }

    fun updateMeals(codeList: CodeList, listener: IxtaBexResponseListener<String>) {
        callEndPoint(api.updateMeals(codeList), listener, true, String::class.java)
    }

    fun deleteMeals(listener: IxtaBexResponseListener<String>) {
        callEndPoint(api.deleteMeals(), listener, true, String::class.java)
    }
}
