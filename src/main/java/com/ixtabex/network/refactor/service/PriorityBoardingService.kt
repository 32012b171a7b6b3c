/*
 * Exposes the priority boarding endpoints as suspend functions in two parallel sets, plain and
 * manage, each with get, add and delete. Nothing is caught here, so any exception from an endpoint
 * propagates to the calling coroutine. The endpoint proxy is built once per instance and shared by
 * all six functions.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.network.model.CarryOnRequest
import com.ixtabex.network.model.travelextra.PriorityBoardingV2
import okhttp3.ResponseBody

class PriorityBoardingService : IxtaBexRestService() {

    private val api: IxtabexServiceEndpoints = getRetrofit().create(IxtabexServiceEndpoints::class.java)

    /**
     * Returns only the nested priorityBoardingV2 part of the response, which may be null.
     */
    suspend fun getPriorityBoarding() : PriorityBoardingV2? =
        api.getPriorityBoarding().priorityBoardingV2

    suspend fun addPriorityBoarding(request : CarryOnRequest) =
        api.addPriorityBoarding(request)

    suspend fun deletePriorityBoarding(request : CarryOnRequest) =
        api.deletePriorityBoarding(request)

    /**
     * Call to the manage endpoint
     */
    suspend fun getManagePriorityBoarding() : PriorityBoardingV2? =
        api.getManagePriorityBoarding().priorityBoardingV2

    suspend fun addManagePriorityBoarding(request : CarryOnRequest) =
        api.addManagePriorityBoarding(request)

    suspend fun deleteManagePriorityBoarding(request : CarryOnRequest) =
        api.deleteManagePriorityBoarding(request)
}
