/*
 * Wraps the repository call in a cold Flow that emits Loading, then Success or Error. A caller
 * collects the outcome of adding insurance instead of catching exceptions itself.
 */
package com.ixtabex.module.travelExtrasInsurance.domain.usecase

import com.ixtabex.module.common.Resource
import com.ixtabex.module.travelExtrasInsurance.domain.repository.TravelExtrasInsuranceRepository
import com.ixtabex.network.model.make.TravelInsurance

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddTravelExtrasInsuranceUseCase @Inject constructor(
    private val repository: TravelExtrasInsuranceRepository,
) {

    operator fun invoke(travelInsurance: TravelInsurance): Flow<Resource<Any?>> = flow {
        try {
            emit(Resource.Loading)
            // The response body is discarded. Only completing without throwing matters here, and
            // that leads to Success(null).
            repository.addInsurance(travelInsurance)
            emit(Resource.Success(null))
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }
}
