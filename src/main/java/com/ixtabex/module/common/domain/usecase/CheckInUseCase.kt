/*
 * Runs an air check-in through the repository and re-emits its outcome as a flow that starts with
 * Loading.
 */
package com.ixtabex.module.common.domain.usecase

import com.ixtabex.module.common.Resource
import com.ixtabex.module.common.domain.repository.CheckInRepository
import com.ixtabex.network.model.AirCheckInRequest
import com.ixtabex.network.model.AirCheckInResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal class CheckInUseCase @Inject constructor(
    private val checkInRepository: CheckInRepository
) {
    operator fun invoke(
        request: AirCheckInRequest
    ): Flow<Resource<AirCheckInResponse>> = flow {
        emit(Resource.Loading)

        try {
            // Only the repository flow's first emission is taken; if it is Loading, the else
            // branch emits nothing, so collectors see Loading and then completion. An empty
            // repository flow makes first() throw, which is emitted as Error.
            val result = checkInRepository.makeAirCheckInRequest(request).first()

            when {
                result is Resource.Success ->
                    emit(Resource.Success(result.data))
                result is Resource.Error ->
                    emit(result)
                else -> {}
            }

        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }
}
