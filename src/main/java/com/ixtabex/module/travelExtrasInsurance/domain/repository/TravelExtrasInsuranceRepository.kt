/*
 * Declares the domain contract for sending a travel insurance selection; the call returns the raw
 * response body.
 */
package com.ixtabex.module.travelExtrasInsurance.domain.repository

import com.ixtabex.network.model.make.TravelInsurance

import okhttp3.ResponseBody

interface TravelExtrasInsuranceRepository {

    suspend fun addInsurance(travelInsurance: TravelInsurance): ResponseBody
}
