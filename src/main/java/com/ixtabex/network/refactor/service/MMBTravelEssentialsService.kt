/*
 * Exposes the travel-essentials endpoint in two forms, a ServiceCall wrapped in RestDatumCall and
 * a suspend function, both through one endpoints proxy created when the service is constructed.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.core.network.base.ServiceCall
import com.ixtabex.core.network.base.rest.RestDatumCall
import com.ixtabex.network.model.bags.Datum

class MMBTravelEssentialsService : IxtaBexRestService() {

    private val api = getRetrofit().create(
        IxtabexServiceEndpoints::class.java)

    fun getMMBTravelEssentialsExecutor(): ServiceCall<Datum> {
        return api.getMMBTravelEssentials().let { RestDatumCall(it) }
    }

    suspend fun getMMBTravelEssentialsSuspended(): Datum {
        return api.getMMBTravelEssentialsSuspended()
    }
}
