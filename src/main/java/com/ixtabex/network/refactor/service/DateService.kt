/*
 * Suspends on the no-service-dates endpoint for a route and returns the first entry of its data,
 * or null when that list is empty.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.network.model.date.NoServiceDatesResponse

class DateService : IxtaBexRestService() {


    suspend fun getNoServicesDates(departureCode: String, arrivalCode: String): NoServiceDatesResponse? {

        val api = getRetrofit().create(IxtabexServiceEndpoints::class.java)
        val result = api.getNoServiceDates(departureCode, arrivalCode)

        return result.data.firstOrNull()
    }

}
