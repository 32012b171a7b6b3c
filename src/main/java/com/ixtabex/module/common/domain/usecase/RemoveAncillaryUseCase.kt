/*
 * Removes ancillaries through the repository and reports the outcome as a flow of Loading, then
 * Success with null data, or Error.
 */
package com.ixtabex.module.common.domain.usecase

import com.ixtabex.module.common.Resource
import com.ixtabex.module.common.domain.repository.TravelExtrasRepository
import com.ixtabex.network.model.RemoveAncillariesRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RemoveAncillaryUseCase @Inject constructor(
    private val repository: TravelExtrasRepository
) {

    operator fun invoke(
        removeAncillaryRequestData: RemoveAncillariesRequest
    ): Flow<Resource<Any>> = flow {
        try {
            emit(Resource.Loading)
            // The response body is discarded; reaching the next line only means the call did not
            // throw.
            repository.removeAncillary(removeAncillaryRequestData)
            emit(Resource.Success(null))
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }
}
