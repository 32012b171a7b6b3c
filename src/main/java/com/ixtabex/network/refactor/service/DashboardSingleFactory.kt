/*
 * Turns the dashboard endpoint call into an RxJava Single through CallToObservable, building a
 * fresh endpoint proxy from getRetrofit's default on each invocation.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.core.network.base.rest.CallToObservable
import com.ixtabex.network.model.trips.DashboardRequest
import com.ixtabex.network.model.trips.DashboardResponse
import io.reactivex.Single

class DashboardSingleFactory : IxtaBexRestService() {

    operator fun invoke(request: DashboardRequest): Single<DashboardResponse> =
        getRetrofit().create(IxtabexServiceEndpoints::class.java).let {
            CallToObservable.toObservable(it.getDashboard(request))
        }

}
