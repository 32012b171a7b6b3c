/*
 * Runs the repository's add call as a cold flow that emits Loading first, then Success or Error,
 * so collectors get progress and outcome as one stream.
 */
package com.ixtabex.module.heathrowExpress.domain

import com.ixtabex.module.common.Resource
import com.ixtabex.network.model.travelextra.HeathrowExpressRequestData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class AddHeathrowExpressUseCase @Inject constructor(private val repository: HeathrowExpressRepository) {

    operator fun invoke(heathrowExpressRequestData: HeathrowExpressRequestData): Flow<Resource<Any>> = flow {
        // Any exception from the repository ends the flow with Error instead of reaching the
        // collector.
        try {
            emit(Resource.Loading)
            repository.addHeathrowExpress(heathrowExpressRequestData)
            // The returned response body is ignored, so Success always carries null.
            emit(Resource.Success(null))
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }
}
