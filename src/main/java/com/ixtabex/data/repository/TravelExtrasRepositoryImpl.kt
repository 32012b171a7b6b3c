/*
 * One repository serves travel extras, insurance and Heathrow Express. Each method hands its
 * request straight to the API service and returns the raw ResponseBody without parsing it.
 */
package com.ixtabex.data.repository

import com.ixtabex.data.remote.api.TravelExtrasApiService
import com.ixtabex.module.common.domain.repository.TravelExtrasRepository
import com.ixtabex.module.heathrowExpress.domain.HeathrowExpressRepository
import com.ixtabex.module.travelExtrasInsurance.domain.repository.TravelExtrasInsuranceRepository
import com.ixtabex.network.model.RemoveAncillariesRequest
import com.ixtabex.network.model.make.TravelInsurance
import com.ixtabex.network.model.travelextra.HeathrowExpressRequestData

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.ResponseBody

/**
 * Singleton scope makes the injector give the same instance to every user of the three interfaces.
 */
@Singleton
class TravelExtrasRepositoryImpl @Inject constructor(
    private val travelExtrasApiService: TravelExtrasApiService
) : TravelExtrasRepository, TravelExtrasInsuranceRepository, HeathrowExpressRepository {

    /**
     * The body comes back unread; whoever reads it should also close it so the OkHttp connection
     * is released.
     */
    override suspend fun addHeathrowExpress(heathrowExpressRequestData: HeathrowExpressRequestData): ResponseBody {
        return travelExtrasApiService.addHeathrowExpress(heathrowExpressRequestData)
    }

    override suspend fun addInsurance(travelInsurance: TravelInsurance): ResponseBody =
        travelExtrasApiService.addInsuranceData(travelInsurance)

    override suspend fun removeAncillary(removeAncillariesRequest: RemoveAncillariesRequest): ResponseBody =
        travelExtrasApiService.removeAncillaries(removeAncillariesRequest)
}
