/*
 * Wraps one repository fare lookup in a cold flow that emits a single Resource on each collection:
 * Success with the fares, or Error when the lookup returns null or throws.
 */
package com.ixtabex.module.flightSearchResult.domain.usecases

import com.ixtabex.module.common.Resource
import com.ixtabex.module.flightSearchResult.domain.repository.FareInfoRepository
import com.ixtabex.module.flightSearchResult.model.FareInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class FareInfoDataUseCase @Inject constructor(private val repository: FareInfoRepository) {
    operator fun invoke(): Flow<Resource<FareInfoData>> = flow {
        try {
            val fares = repository.getFareInfo()
            // A null result becomes an Error holding a bare Exception with no message.
            if (fares == null) emit(Resource.Error(Exception())) else emit(Resource.Success(fares))
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }
}
